/*
 * Handles the reply to a password change made on the settings screen. On success or completion it
 * shows the server message, saves the trimmed new password from the activity's field in the shared
 * preference manager, and closes the screen. On error or failure it toasts the message through the
 * context and also shows it in the activity, so the user sees it twice and the screen stays open
 * for another try.
 */
package talnovo.callback;

import android.app.Activity;

import com.my.talnovo.activity.SettingPassWordActivity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.ToastUtils;
import com.lzy.okgo.model.Response;
import talnovo.common.http.callback.ActivityCallback;

import java.util.HashMap;

public class ChangePasswordCallback extends  ActivityCallback<QueryMsg<HashMap<String, Object>>> {
    public final SettingPassWordActivity activity;

    public ChangePasswordCallback(SettingPassWordActivity activity, Activity context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }
    @Override
    public void onComplete(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity.showMessage(msg);
        Constant.mPreManager.setUserPwd(activity.etSettingNewPwd.getText().toString().trim());
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        try {
            // A toast exception is caught and ignored, so the activity message below is still
            // shown.
            ToastUtils.showToast(context, msg);
        } catch (Exception e) {
        }
        activity.showMessage(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        try{
            ToastUtils.showToast(context, msg);
        }catch (Exception e){
        }
        activity.showMessage(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity.showMessage(msg);
        activity.finish();
        Constant.mPreManager.setUserPwd(activity.etSettingNewPwd.getText().toString().trim());
    }
}
