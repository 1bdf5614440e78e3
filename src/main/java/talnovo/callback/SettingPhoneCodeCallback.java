/*
 * Handles the code request on the phone settings screen. Success shows the message and starts the
 * activity's countdown timer. Error and failure run the JsonCallback default, show the message and
 * cancel the timer.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.SettingPhoneActivity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;

public class SettingPhoneCodeCallback extends JsonCallback<QueryMsg<String>> {
    public final SettingPhoneActivity activity;

    public SettingPhoneCodeCallback(SettingPhoneActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        activity.showMessage(msg);
        // Cancelling here stops any countdown still running from an earlier request.
        activity.countDownTimer.cancel();
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
        activity.countDownTimer.cancel();
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String msg) {
        activity.showMessage(msg);
        activity.countDownTimer.start();
    }

}
