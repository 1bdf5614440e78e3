/*
 * Fills captainItems with car-captain choices labelled by carCaptainName and hands them to
 * tcvCaptainAccount. When captainId is non-zero, the row whose carCaptainId equals it is
 * preselected.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import app.common.widget.option.OptionItem;
import com.lzy.okgo.model.Response;

public class CarCaptainCallback extends JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>> {

    public final CreatPlanActivity activity;

    public CarCaptainCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    /**
     * Errors and failures are left to JsonCallback.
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
    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String message) {
        // Rows come from the page's getList(); captainItems is only appended to here.
        for (SelfHashMap<String, Object> item : response.body().getData().getList()
                ) {
            activity.captainItems.add(new OptionItem(item.getAllString("carCaptainName"), item));
            //处理回填
            if (activity.captainId != 0 && item.getInteger("carCaptainId") == activity.captainId) {
                // Back-fill runs only for a non-zero captainId. The matching map is kept as the
                // tag and its name is shown, with the last match winning.
                activity.tcvCaptainAccount.getTitlevalueView().setTag(item);
                activity.tcvCaptainAccount.getTitlevalueView().setText(item.getAllString("carCaptainName"));

            }
        }

        // True is passed only when orderId is -1.
        activity.tcvCaptainAccount.setItems(activity.captainItems, activity.orderId == -1);
    }
}
