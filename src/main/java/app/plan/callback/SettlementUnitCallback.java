/*
 * Rebuilds the settlement-unit choices for tcvGoodsUnit from the server page and moves the unit
 * named 吨 (ton) to the front. It clears settlementUnitItems first, so repeated replies replace the
 * list instead of adding to it.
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

import java.util.List;

/**
 * Loads the settlement units into settlementUnitItems, which become the choices of tcvGoodsUnit.
 */
public class SettlementUnitCallback extends JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>> {

    public final CreatPlanActivity activity;

    public SettlementUnitCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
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
        List<SelfHashMap<String, Object>> items = response.body().getData().getList();

        // Unlike the other pickers, this list is cleared before it is refilled; the size check
        // only skips clearing a list that is already empty.
        if (activity.settlementUnitItems.size() > 0)
            activity.settlementUnitItems.clear();
        //吨排在第一位
        for (SelfHashMap<String, Object> item : items
                ) {
            if (item.getAllString("settlementUnitName").equals("吨")) {
                // Each 吨 entry is inserted at index 0, and other units are appended in server
                // order. Example: replies 箱, 吨, 袋 give [箱], then [吨, 箱], then [吨, 箱, 袋]. If there
                // are two 吨 entries, the later one ends up first.
                activity.settlementUnitItems.add(0, new OptionItem(item.getAllString("settlementUnitName"), item));
            } else {
                activity.settlementUnitItems.add(new OptionItem(item.getAllString("settlementUnitName"), item));
            }
        }


        // No back-fill is done here; true is passed only when orderId is -1.
        activity.tcvGoodsUnit.setItems(activity.settlementUnitItems, activity.orderId == -1);
    }
}
