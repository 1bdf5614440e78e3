package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;

import app.common.net.callback.JsonCallback;
import g.i.a.j.e_2;
import i.a.a.c_2;

/**
 * Save reply with no dialog. It ends the same way the add and edit dialogs do, and failures go to
 * activity.showMessage.
 */
public class AddressSaveFinishCallback extends JsonCallback<QueryMsg<Object>> {
    public final CreatAddressActivity activity;

    public AddressSaveFinishCallback(CreatAddressActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFail(int code, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onSuccess(e_2<QueryMsg<Object>> response, String message) {
        // EventMsg 115 is sent before finish(), in the same order the dialog callbacks use.
        c_2.a().a(new EventMsg(115));
        activity.finish();
    }
}
