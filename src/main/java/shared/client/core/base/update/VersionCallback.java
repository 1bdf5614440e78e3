/*
 * Receives the server's version reply, records it in Constant, and asks VersionChecker whether it
 * beats the installed version before handing it to UpdateHandler.
 */
package shared.client.core.base.update;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import app.common.net.callback.JsonCallback;

/** The server's current version and download address; a newer one is offered through the handler. */
public class VersionCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final VersionChecker checker;
    public final UpdateHandler handler;

    public VersionCallback(VersionChecker checker, Context context, boolean showProgressDialog, UpdateHandler handler) {
        super(context, showProgressDialog);
        this.checker = checker;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        SelfHashMap<String, Object> data = response.body().getData();
        // Both values are stored before the comparison, so they stay in Constant even when no
        // update is offered. The reply's data must not be null.
        Constant.APP_SERVER_VSESION = data.getAllString("versionName");
        Constant.APP_DOWN_URL = data.getAllString("downloadUrl");
        // For example, server 2.1.0 against an installed 2.0.5 differs at the second number, 1 >
        // 0, so the dialog appears.
        if (checker.isNewer(Constant.APP_SERVER_VSESION)) {
            handler.onNewVersion(Constant.APP_SERVER_VSESION, Constant.APP_DOWN_URL);
        }
    }
}
