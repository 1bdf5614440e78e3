/*
 * Builds goods-type choices for CreatPlanActivity from the server list, labelled by goodsTypeName.
 * It preselects in tcvGoodsClassify the entry whose goodsTypeCode equals the activity's
 * goodsTypeCode, when that code is non-zero.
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
 * Loads the goods-type options into goodsTypeItems, which become the choices of
 * tcvGoodsClassify.
 */
public class GoodsTypeCallback extends JsonCallback<QueryMsg<List<SelfHashMap<String, Object>>> > {

    public final CreatPlanActivity activity;

    public GoodsTypeCallback(CreatPlanActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    /**
     * Errors and failures go to JsonCallback unchanged.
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
        // The response data is the list itself, not a page. goodsTypeItems grows with each
        // response because it is not cleared here.
        for (SelfHashMap<String, Object> item : response.body().getData()
                ) {
            activity.goodsTypeItems.add(new OptionItem(item.getAllString("goodsTypeName"), item));
            //处理回填
            if (activity.goodsTypeCode != 0 && item.getInteger("goodsTypeCode") == activity.goodsTypeCode) {
                // Skipped when goodsTypeCode is 0. The full map, not just the name, is stored as
                // the tag, and a later match overwrites an earlier one.
                activity.tcvGoodsClassify.getTitlevalueView().setTag(item);
                activity.tcvGoodsClassify.getTitlevalueView().setText(item.getAllString("goodsTypeName"));

            }
        }

        // True only when orderId is -1.
        activity.tcvGoodsClassify.setItems(activity.goodsTypeItems, activity.orderId == -1);
    }
}
