package talnovo.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.WaitAccountActivity;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/** The payment's reply: the message is shown and the list reloads (the paid shipment leaves 待付款). */
public class ConfirmBillCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final WaitAccountActivity activity;

    public ConfirmBillCallback(WaitAccountActivity activity, Context context, boolean b, OrderBean order) {
        super(context, b);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        activity.showToast(msg);
        activity.mRefreshLayout.setIsRefresh(true);
        activity.loadOrders(activity.mRefreshLayout.getStart());
    }
}
