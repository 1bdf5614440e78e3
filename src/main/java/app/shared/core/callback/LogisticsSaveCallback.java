/*
 * Only onSuccess is overridden, so a reply with any other code keeps JsonCallback's handling and
 * leaves PlanSendCarActivity open. On 200 the steps run in a fixed order: toast, event post,
 * finish.
 */
package app.shared.core.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.PlanSendCarActivity;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;

import org.greenrobot.eventbus.EventBus;

import app.common.net.callback.JsonCallback;

/**
 * The shipment is created: says so, has the plan list reload (EventMsg 500) and closes the screen.
 */
public class LogisticsSaveCallback extends JsonCallback<QueryMsg<Object>> {

    public final PlanSendCarActivity activity;

    public LogisticsSaveCallback(PlanSendCarActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        activity.showToast(message);
        // Posted on the default bus, so any EventMsg subscriber receives it, not only the plan
        // list.
        EventBus.getDefault().post(new EventMsg(500));
        activity.finish();
    }
}
