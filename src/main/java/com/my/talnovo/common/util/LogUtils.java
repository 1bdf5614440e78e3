/*
 * Logs error messages under one fixed tag so they can be filtered together.
 */
package com.my.talnovo.common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "talnovo";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
