/*
 * Turns the business-type list returned by the server into OptionItem choices on
 * CreatPlanActivity. When the activity already holds a businessTypeCode, it also preselects the
 * matching entry in tcvSendClassify.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import app.common.net.callback.JsonCallback;
import app.common.widget.option.OptionItem;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Loads the business-type options into businessTypeItems, which become the choices of tcvSendClassify.
 */
public class BusinessTypeCallback extends JsonCallback<QueryMsg<List<SelfHashMap<String, Object>>> > {

    public final CreatPlanActivity activity;

    public BusinessTypeCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    /**
     * Errors and failures are passed on to JsonCallback; unlike the address callbacks, the
     * activity shows nothing itself.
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
    public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String message) {
        // Each item is appended; businessTypeItems is not cleared here, so entries from every
        // earlier response stay in the list.
        for (SelfHashMap<String, Object> item : response.body().getData()
                ) {
            activity.businessTypeItems.add(new OptionItem(item.getAllString("businessTypeName"), item));
            //处理回填
            if (activity.businessTypeCode != 0 && item.getInteger("businessTypeCode") == activity.businessTypeCode) {
                // A businessTypeCode of 0 means there is nothing to back-fill. The whole map is
                // kept as the tag, and if several items match, the last one wins.
                activity.tcvSendClassify.getTitlevalueView().setTag(item);
                activity.tcvSendClassify.getTitlevalueView().setText(item.getAllString("businessTypeName"));

            }
        }

        // The second argument is true only when orderId is -1.
        activity.tcvSendClassify.setItems(activity.businessTypeItems, activity.orderId == -1);
    }
}
