/*
 * isNewer walks both dotted versions part by part and answers at the first part that differs;
 * equal versions are not newer.
 */
package shared.client.core.base.update;

import android.content.Context;

import com.my.talnovo.common.util.Constant;

/** Compares the server's version with the app's (Constant.appVersion), number by number. */
public class VersionChecker {
    public Context context;

    public VersionChecker(Context context) {
        this.context = context;
    }

    public boolean isNewer(String serverVersion) {
        String[] server = serverVersion.split("\\."), app = Constant.appVersion.split("\\.");
        for (int i = 0; i < Math.max(server.length, app.length); i++) {
            // Missing parts count as 0, so 2.1 equals 2.1.0. Parts compare as numbers, so 2.10
            // beats 2.9. A part that is not an integer makes parseInt throw.
            int s = i < server.length ? Integer.parseInt(server[i]) : 0, a = i < app.length ? Integer.parseInt(app[i]) : 0;
            if (s != a) return s > a;
        }
        return false;
    }
}
