/*
 * Formats the current time, and cuts a date-time string down to its date part.
 */
package com.my.talnovo.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getNowStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd". */
    public static String registTimeyyyyMMdd(String time) {
        // Strings of 10 characters or fewer are returned unchanged; null throws.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
}
