/*
 * Drives the two-step phone change on SettingPhoneActivity, with the step given by type. On
 * success in step 0 it marks the intent as step 1, clears the number field and recreates the
 * screen. In step 1 it stores the new number and opens CurrentPhoneActivity. Errors and failures
 * run the JsonCallback default and also show the message in the activity.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.CurrentPhoneActivity;
import com.my.talnovo.activity.SettingPhoneActivity;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;

import java.util.HashMap;

public class PhoneChangeCallback extends JsonCallback<QueryMsg<HashMap<String, Object>>> {
    public final SettingPhoneActivity activity;
    public final int type;

    public PhoneChangeCallback(SettingPhoneActivity activity, Context context, boolean showProgressDialog, int intentType) {
        super(context, showProgressDialog);
        this.activity = activity;
        type = intentType;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        activity.showMessage(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        // type 0: reopen the screen in step 1; type 1: save the new number
        if (type == 0) {
            // The extra is written before recreate() so that the rebuilt activity reads intentType
            // 1 from its intent. Any other type only shows the message.
            activity.getIntent().putExtra("intentType",1);
            activity.etSettingPhone.setText("");
            activity.recreate();
        }
        if (type == 1) {
            Constant.mPreManager.setUserTel(activity.etSettingPhone.getPhoneText());
            CurrentPhoneActivity.start(activity,false);
        }
        activity.showMessage(msg);
    }
}
