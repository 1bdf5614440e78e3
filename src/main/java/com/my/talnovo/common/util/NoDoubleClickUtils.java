/*
 * Drops taps that come too soon after the last accepted one, across all callers, because the time
 * is one static value.
 */
package com.my.talnovo.common.util;

import android.os.SystemClock;

public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the first call passes even right after boot. For example, a tap at 1000 is
     * accepted, 1300 is rejected and 1600 is accepted, because a rejected tap does not move the
     * clock.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    /** false when called again within MIN_INTERVAL ms (the tap is ignored). */
    public static boolean isClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
