package com.my.talnovo.common.util;

import android.widget.TextView;
import android.widget.Toast;

public class ViewUtil {
    /** True when the field is empty; then its hint is shown as a toast. */
    public static boolean isNull(TextView view) {
        if (!getViewString(view).isEmpty()) {
            return false;
        }
        if (view.getHint() != null) {
            Toast.makeText(view.getContext(), view.getHint(), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    public static String getViewString(TextView view) {
        return view.getText().toString().trim();
    }
}
