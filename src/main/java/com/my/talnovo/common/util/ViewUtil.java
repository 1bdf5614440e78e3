/*
 * Reads a field's text trimmed and checks whether a required field is filled.
 */
package com.my.talnovo.common.util;

import android.widget.TextView;

public class ViewUtil {
    /** True when the field is empty; then its hint is shown as a toast. */
    public static boolean isNull(TextView view) {
        // Because the text is trimmed, a field holding only spaces counts as empty.
        if (!getViewString(view).isEmpty()) {
            return false;
        }
        if (view.getHint() != null) {
            ToastUtils.showToast(view.getContext(), view.getHint().toString());
        }
        return true;
    }

    public static String getViewString(TextView view) {
        return view.getText().toString().trim();
    }
}
