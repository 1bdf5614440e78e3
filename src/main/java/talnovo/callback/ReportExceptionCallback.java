/*
 * Ties the report request to the UpUnusualActivity that sent it. Failures are left to
 * JsonCallback, so only a successful reply closes the screen.
 */
package talnovo.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.UpUnusualActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/** The exception report's reply: the server's message is shown and the screen closes. */
public class ReportExceptionCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final UpUnusualActivity activity;

    public ReportExceptionCallback(UpUnusualActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        activity.showToast(msg);
        // A toast outlives its activity, so the message stays on screen after finish.
        activity.finish();
    }
}
