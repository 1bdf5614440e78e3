/*
 * Confirms a sign-in from SignInAffirmActivityNew. On success it posts a TOKEN_REMOVE_ITEM event
 * carrying the activity's eventData on the default EventBus, then shows the server message and
 * closes the screen. Errors and failures run the JsonCallback default and then show the message in
 * the activity.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.SignInAffirmActivityNew;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;

import java.util.HashMap;

public class SignInEventCallback extends JsonCallback<QueryMsg<HashMap<String, Object>>> {

    public final SignInAffirmActivityNew activity;

    public SignInEventCallback(SignInAffirmActivityNew activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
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
        // The event is posted before the message here, while SignInCallback shows the message
        // first. Both close the screen last.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(Constant.TOKEN_REMOVE_ITEM, activity.eventData));
        activity.showMessage(msg);
        activity.finish();
    }

}
