/*
 * Collects users for the out-people picker. Each row of the returned page becomes an OptionItem
 * labelled with userRealName, and the list is handed to outPeopleDialog. Errors and failures are
 * left to JsonCallback.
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

public class UserListCallback extends JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>> {

    public final CreatPlanActivity activity;

    public UserListCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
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
    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String message) {
        // No back-fill is done here, and outPeopleItems is appended to without being cleared.
        for (SelfHashMap<String, Object> item : response.body().getData().getList()
                ) {
            activity.outPeopleItems.add(new OptionItem(item.getAllString("userRealName"), item));
        }

        // Unlike the tcv pickers, the dialog's setItems takes only the list, with no orderId flag.
        activity.outPeopleDialog.setItems(activity.outPeopleItems);
    }
}
