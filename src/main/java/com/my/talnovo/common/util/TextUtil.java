/*
 * Formats numbers as fixed-decimal strings, rounding half up.
 */
package com.my.talnovo.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TextUtil {

    public static String getDouble(String number) {
        // A string that is not a number throws NumberFormatException.
        return getDouble(Double.parseDouble(number));
    }

    public static String getDouble(double number) {
        // valueOf reads the double through its shortest string, so 1.005 gives "1.01" and 2 gives
        // "2.00".
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getDouble3(double number) {
        return BigDecimal.valueOf(number).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }
}
