/*
 * Shows a long toast with the title on its own line above the message, or the message alone when
 * the title is empty.
 */
package com.my.talnovo.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void ToastMessage(Context context, String title, String msg, int icon) {
        Toast.makeText(context, title.isEmpty() ? msg : title + "\n" + msg, Toast.LENGTH_LONG).show();
    }
}
