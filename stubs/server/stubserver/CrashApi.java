package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Crash logs: the signed-in user's log file upload, and the log record that names it. */
class CrashApi {
    static void register() {
        StubServer.on("/user/v1/applog/uploadAppLogging", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                StubServer.signedInUser();
                StubServer.Upload file = req.files.get("file");
                if (file == null) throw new StubServer.Fail("请选择日志文件");
                Map<String, Object> stored = new HashMap<>();
                stored.put("logPath", "/applog/" + file.fileName);
                stored.put("content", new String(file.bytes, StandardCharsets.UTF_8));
                StubServer.store.add("appLogFiles", "fileId", stored);
                return stored.get("logPath");
            }
        });
        StubServer.on("/user/v1/applog/saveAppLogging", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Req req) {
                req.require("logCode");
                return StubServer.store.add("appLogs", "logId", new LinkedHashMap<String, Object>(req.params));
            }
        });
    }
}
