/*
 * Handles the login screen's request for a verification code. Success shows a fixed message and
 * starts the activity's countdown timer, while completion only shows the server message. Errors
 * and failures toast the message and show it in the activity, and do not start the timer.
 */
package talnovo.callback;

import android.app.Activity;

import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.ToastUtils;
import talnovo.common.http.callback.ActivityCallback;

public class SendCodeCallback extends ActivityCallback<QueryMsg<String>> {
    public final LoginActivity activity;

    public SendCodeCallback(LoginActivity activity, Activity context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onComplete(com.lzy.okgo.model.Response<QueryMsg<String>> response, String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onError(String msg) {
        try {
            // A toast exception is swallowed, so showMessage below always runs.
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
    public void onSuccess(com.lzy.okgo.model.Response<QueryMsg<String>> response, String msg) {
        activity.showMessage("验证码发送成功");
        activity.countDownTimer.start();
    }
}
