/*
 * Loads one plan for editing. A reply with data is stored in activity.editingOrder and passed to
 * fillPlanDetail. A reply without data shows a message asking the user to exit and retry.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import app.common.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class PlanDetailCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>> > {

    public final CreatPlanActivity activity;

    public PlanDetailCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
        SelfHashMap<String, Object> data = response.body().getData();
        if (data != null) {
            // editingOrder is set before fillPlanDetail runs. PlanSaveCallback later reads it to
            // choose between the created and updated text.
            activity.editingOrder = data;
            activity.fillPlanDetail(activity.editingOrder);
        } else {
            activity.showMessage("计划查询有误，请退出重试！");
        }
    }
}
