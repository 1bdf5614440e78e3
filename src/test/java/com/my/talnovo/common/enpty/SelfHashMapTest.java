/*
 * Parses one fixed JSON order into SelfHashMap through JsonUtil and checks how its typed getters
 * read each kind of value. The tests cover numbers of different sizes and the rounded decimal
 * strings, the forms a boolean can take, the defaults for a missing key, and nested values, which
 * come back as JSON text and parse again.
 */
package com.my.talnovo.common.enpty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import support.json.JsonUtil;

public class SelfHashMapTest {
    /**
     * The order mixes a whole number, a fraction, a value beyond the int range, a numeric string,
     * 1 and the string "true" as booleans, a real boolean, and a nested list and object.
     */
    private static final String ORDER = "{\"orderId\":12,\"price\":3.456,\"big\":12345678901,\"qty\":\"7\",\"name\":\"A\","
            + "\"iscar\":1,\"ischeck\":\"true\",\"flag\":false,"
            + "\"tmsOrderGoodsList\":[{\"goodsName\":\"煤\",\"goodsWaitQty\":2.5}],\"tmsOrderRule\":{\"payInAdvanceEnable\":1}}";

    @SuppressWarnings("unchecked")
    private static SelfHashMap<String, Object> parse() {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the parser builds
        // a SelfHashMap and not a plain map.
        return (SelfHashMap<String, Object>) JsonUtil.fromJson(ORDER, new TypeToken<SelfHashMap<String, Object>>() {}.getType());
    }

    @Test
    public void numbersReadAsTheScreensShowThem() {
        SelfHashMap<String, Object> order = parse();
        // Whole numbers read back without a trailing fraction, and the long value reads back in
        // full digits and not in exponent form.
        assertEquals("12", order.getAllString("orderId"));
        assertEquals("3.456", order.getAllString("price"));
        assertEquals("12345678901", order.getAllString("big"));
        assertEquals(Integer.valueOf(12), order.getInteger("orderId"));
        assertEquals(Integer.valueOf(7), order.getInteger("qty"));
        assertEquals(3.456, order.getDouble("price"), 0);
        // The decimal strings are fixed at two or three places: 3.456 becomes "3.46", 12 becomes
        // "12.00", and with three places 3.456 stays "3.456".
        assertEquals("3.46", order.getDoubleDecimalString("price"));
        assertEquals("12.00", order.getDoubleDecimalString("orderId"));
        assertEquals("3.456", order.getDoubleDecimalString3("price"));
        // getBoolean is true for the number 1 and for the string "true" alike.
        assertTrue(order.getBoolean("iscar"));
        assertTrue(order.getBoolean("ischeck"));
        assertFalse(order.getBoolean("flag"));
    }

    @Test
    public void missingKeyReadsAsEmptyOrZero() {
        SelfHashMap<String, Object> order = parse();
        // A missing key never throws: it reads as an empty string, 0, 0.0 and false.
        assertEquals("", order.getAllString("none"));
        assertEquals(Integer.valueOf(0), order.getInteger("none"));
        assertEquals(0, order.getDouble("none"), 0);
        assertFalse(order.getBoolean("none"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nestedValuesParseBack() {
        SelfHashMap<String, Object> order = parse();
        // getAllString on a nested list gives its JSON text, which has to be parsed again to reach
        // the rows.
        List<SelfHashMap<String, Object>> goods = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(order.getAllString("tmsOrderGoodsList"),
                new TypeToken<List<SelfHashMap<String, Object>>>() {}.getType());
        assertEquals("煤", goods.get(0).getAllString("goodsName"));
        // The nested 2.5 is padded to three places as "2.500".
        assertEquals("2.500", goods.get(0).getDoubleDecimalString3("goodsWaitQty"));
        SelfHashMap<String, Object> rule = (SelfHashMap<String, Object>) JsonUtil.fromJson(order.getAllString("tmsOrderRule"),
                new TypeToken<SelfHashMap<String, Object>>() {}.getType());
        assertEquals(Integer.valueOf(1), rule.getInteger("payInAdvanceEnable"));
    }
}
