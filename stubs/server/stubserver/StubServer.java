package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in: one in-memory server for server.example, api.example and api.logistics.example,
 * on the address the hosts file gives them (HTTP 80, HTTPS 443 with stub.jks), seeded from seed.json.
 * Replies are {"code", "message", "data"}: 200 success, 400 bad input, -996 not signed in.
 * The app sends no token, so the server keeps one session: the signed-in user.
 */
public class StubServer {
    public static final int OK = 200, FAIL = 400, NOT_SIGNED_IN = -996;
    public static final Store store = new Store("stubs/server/seed.json");
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Gson gson = new Gson();
    private static boolean started;

    public interface Handler {
        /** Returns the reply's data (or a Reply); throws Fail for a failure reply. */
        Object handle(Req req) throws Exception;
    }

    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(FAIL, message);
        }
    }

    public static class Reply {
        final int code;
        final String message;
        final Object data;

        public Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** One request: its path, query and form fields (multipart text parts too) and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String param(String key) {
            return params.get(key);
        }

        /** The field's value; a failure reply when it is missing or empty. */
        public String require(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw new Fail(key + "不能为空");
            return value;
        }

        public int intParam(String key, int otherwise) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A reply sent as it is, without the envelope (the map search service's own format). */
    public static class Raw extends LinkedHashMap<String, Object> {
    }

    /** Starts the server once per JVM; each area registers its handlers here. */
    public static synchronized void start() throws Exception {
        if (started) return;
        CrashApi.register();
        DispatchApi.register();
        ShipmentApi.register();
        MineApi.register();
        AddressApi.register();
        FinanceApi.register();
        PlanApi.register();
        HomeApi.register();
        LoginApi.register();
        InetAddress address = InetAddress.getByName("api.example");
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream("stubs/server/stub.jks")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{HttpServer.create(new InetSocketAddress(address, 80), 0), https}) {
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) {
                    serve(exchange);
                }
            });
            server.start();
        }
        started = true;
    }

    public static void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Reloads the seed data and ends the session. */
    public static void reset() {
        store.reset();
    }

    /** The live collection of the store (for tests). */
    public static List<Map<String, Object>> data(String name) {
        return store.list(name);
    }

    public static void signIn(Object userId) {
        store.session = userId;
    }

    /** The signed-in user; a NOT_SIGNED_IN reply when there is none. */
    public static Map<String, Object> signedInUser() {
        Map<String, Object> user = store.session == null ? null : store.find("users", "userId", store.session);
        if (user == null) throw new Fail(NOT_SIGNED_IN, "请登录后再试");
        return user;
    }

    /** The items whose given keys equal the request's values for them (keys not sent don't filter). */
    public static List<Map<String, Object>> filter(List<Map<String, Object>> items, Req req, String... keys) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : items) {
            boolean match = true;
            for (String key : keys) {
                String value = req.param(key);
                if (value != null && !value.isEmpty() && !Store.same(item.get(key), value)) match = false;
            }
            if (match) found.add(item);
        }
        return found;
    }

    /** A page of the items as {"list", "total"}, by the request's page (from 1) and rows. */
    public static Map<String, Object> page(Req req, List<Map<String, Object>> items) {
        int rows = req.intParam("rows", Math.max(items.size(), 1));
        int from = Math.min((req.intParam("page", 1) - 1) * rows, items.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(items.subList(from, Math.min(from + rows, items.size()))));
        page.put("total", items.size());
        return page;
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A JSON value as the text it was sent as (whole numbers without ".0"), "" for none. */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return value == null ? "" : String.valueOf(value);
    }

    private static void serve(HttpExchange exchange) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Req req = Requests.parse(exchange);
            Handler handler = routes.get(req.path);
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Object result;
            synchronized (store) {
                result = handler.handle(req);
            }
            Reply r = result instanceof Reply ? (Reply) result : new Reply(OK, "操作成功", result);
            reply.put("code", r.code);
            reply.put("message", r.message);
            reply.put("data", r.data);
            if (result instanceof Raw) reply = (Raw) result;
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
        } catch (Exception e) {
            reply.put("code", FAIL);
            reply.put("message", String.valueOf(e));
        }
        try {
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }
}
