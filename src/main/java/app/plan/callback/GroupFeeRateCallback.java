/*
 * Reads the group fee rate from the server reply and stores it in CreatPlanActivity.serviceRate;
 * errors and failures are left to JsonCallback.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import app.common.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class GroupFeeRateCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>> > {

    public final CreatPlanActivity activity;

    public GroupFeeRateCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    /**
     * The activity shows nothing itself on error or failure.
     */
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
        SelfHashMap<String, Object> data = response.body().data;
        // With no data, serviceRate keeps the value it already had. Otherwise the groupFeeRate
        // entry, read through getDouble, replaces it.
        if (data != null)
            activity.serviceRate = data.getDouble("groupFeeRate");
    }
}
