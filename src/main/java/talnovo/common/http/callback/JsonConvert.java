/*
 * Reads an OkHttp body as text and hands it to JsonUtil with the type fixed at construction.
 */
package talnovo.common.http.callback;

import com.google.gson.reflect.TypeToken;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import support.json.JsonUtil;

/** Parses a reply body into the given type; with none, into QueryMsg<SelfHashMap<String, Object>>. */
public class JsonConvert<T> {
    private final Type type;

    public JsonConvert() {
        this(new TypeToken<QueryMsg<SelfHashMap<String, Object>>>() {}.getType());
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public T convertResponse(Response response) throws IOException {
        // string() reads and closes the body, so it can run only once per response. An empty body
        // gives null, and the cast to T is unchecked.
        return (T) JsonUtil.fromJson(response.body().string(), type);
    }
}
