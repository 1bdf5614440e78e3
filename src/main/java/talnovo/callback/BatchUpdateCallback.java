/*
 * Shared by the wait-account list's action replies: onSuccess runs on the WaitAccountActivity
 * given at construction, toasting the message and then reloading its orders.
 * CallbackShippingCallback and ConfirmBillCallback inherit it unchanged.
 */
package talnovo.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.WaitAccountActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/** The bank-account batch run's reply (also the re-sign and payment replies): the message is shown and the list reloads. */
public class BatchUpdateCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final WaitAccountActivity activity;

    public BatchUpdateCallback(WaitAccountActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        activity.showToast(msg);
        // The layout is put into refresh mode before loadOrders is called with its start position.
        activity.mRefreshLayout.setIsRefresh(true);
        activity.loadOrders(activity.mRefreshLayout.getStart());
    }
}
