/*
 * Reports the result of a re-upload from ReuploadAcvitity. On success or completion it shows the
 * server message and closes the screen. On error or failure it toasts the message and shows it in
 * the activity, leaving the screen open for a retry.
 */
package talnovo.callback;

import android.app.Activity;

import com.my.talnovo.activity.ReuploadAcvitity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.ToastUtils;

import com.lzy.okgo.model.Response;
import talnovo.common.http.callback.ActivityCallback;

import java.util.HashMap;

public class ReuploadCallback extends ActivityCallback<QueryMsg<HashMap<String, Object>>> {
    public final ReuploadAcvitity activity;

    public ReuploadCallback(ReuploadAcvitity acvitity, Activity context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = acvitity;
    }

    @Override
    public void onComplete(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity.showMessage(msg);
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        try {
            // A toast exception is caught and ignored, so showMessage below still runs.
            ToastUtils.showToast(context, msg);
        } catch (Exception e) {
        }
        activity.showMessage(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        try {
            ToastUtils.showToast(context, msg);
        } catch (Exception e) {
        }
        activity.showMessage(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity.showMessage(msg);
        activity.finish();
    }
}
