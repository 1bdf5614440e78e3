/*
 * Serializes the map with JsonUtil's shared Gson, so the receiving screen can parse the text back.
 */
package common.convert;

import com.my.talnovo.common.enpty.SelfHashMap;

import support.json.JsonUtil;

public class MapConverter {

    /** A map as JSON text, to pass in an Intent extra. */
    public static String toExtra(SelfHashMap map) {
        return JsonUtil.toJson(map);
    }
}
