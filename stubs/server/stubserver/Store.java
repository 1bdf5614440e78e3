package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The server's data: named collections of JSON objects, loaded from the seed file; plus the session. */
public class Store {
    static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final String seed;
    private Map<String, List<Map<String, Object>>> data;
    /** The signed-in user's userId, or null. */
    public Object session;

    Store(String seed) {
        this.seed = seed;
        reset();
    }

    public synchronized void reset() {
        try {
            data = gson.fromJson(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        session = null;
    }

    /** The live collection (created empty when the seed has none). */
    public synchronized List<Map<String, Object>> list(String name) {
        if (!data.containsKey(name)) data.put(name, new ArrayList<Map<String, Object>>());
        return data.get(name);
    }

    /** The first item whose key has the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String name, String key, Object value) {
        for (Map<String, Object> item : list(name)) {
            if (same(item.get(key), value)) return item;
        }
        return null;
    }

    /** The first item whose key has the value; a failure reply with the message when there is none. */
    public Map<String, Object> get(String name, String key, Object value, String missing) {
        Map<String, Object> item = find(name, key, value);
        if (item == null) throw new StubServer.Fail(missing);
        return item;
    }

    /** Every item whose key has the value (compared as text). */
    public synchronized List<Map<String, Object>> findAll(String name, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list(name)) {
            if (same(item.get(key), value)) found.add(item);
        }
        return found;
    }

    /** Adds the item with the next free number under idKey and returns it. */
    public synchronized Map<String, Object> add(String name, String idKey, Map<String, Object> item) {
        long max = 0;
        for (Map<String, Object> other : list(name)) {
            if (other.get(idKey) instanceof Number) max = Math.max(max, ((Number) other.get(idKey)).longValue());
        }
        item.put(idKey, max + 1);
        list(name).add(item);
        return item;
    }

    static boolean same(Object stored, Object value) {
        return stored != null && value != null && String.valueOf(stored).equals(String.valueOf(value));
    }
}
