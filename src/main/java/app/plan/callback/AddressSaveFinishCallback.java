/*
 * Closes CreatAddressActivity as soon as a save request succeeds, without a confirm dialog, after
 * posting EventMsg 115; errors and failures are shown through activity.showMessage.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;

import app.common.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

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
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        // The event is posted before finish, the same order AddAddressCallback and
        // EditAddressCallback use after their dialogs; the response body is not read.
        EventBus.getDefault().post(new EventMsg(115));
        activity.finish();
    }
}
