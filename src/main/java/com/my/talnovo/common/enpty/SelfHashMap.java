/*
 * Reads a HashMap's values as the types screens need; a missing key gives "", 0 or false instead
 * of null.
 */
package com.my.talnovo.common.enpty;

import com.my.talnovo.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.json.JsonUtil;

/** A JSON object as Gson parses it (numbers as Double), read as the screens need it. */
public class SelfHashMap<K, V> extends HashMap<K, V> {

    public String getAllString(K key) {
        Object value = get(key);
        if (value == null) {
            return "";
        }
        if (value instanceof List || value instanceof Map) {
            return JsonUtil.toJson(value);
        }
        if (value instanceof Double || value instanceof Float) {
            // stripTrailingZeros turns 3.0 into 3 and 2.50 into 2.5, and toPlainString keeps 10.0
            // as "10" rather than "1E+1".
            return BigDecimal.valueOf(((Number) value).doubleValue()).stripTrailingZeros().toPlainString();
        }
        return value.toString();
    }

    public Integer getInteger(K key) {
        // The cast truncates, so 2.9 gives 2.
        return (int) getDouble(key);
    }

    public double getDouble(K key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            // A string that is not a number throws NumberFormatException.
            return Double.parseDouble((String) value);
        }
        return 0;
    }

    public boolean getBoolean(K key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = getAllString(key);
        // A 1.0 prints as "1" through getAllString, so it reads true.
        return text.equals("1") || text.equals("true");
    }

    public String getDoubleDecimalString(K key) {
        // Gives two decimals, rounded half up: 2.345 gives "2.35", and a missing key gives "0.00".
        return TextUtil.getDouble(getDouble(key));
    }

    public String getDoubleDecimalString3(K key) {
        return TextUtil.getDouble3(getDouble(key));
    }
}
