/*
 * Only onSuccess is overridden, so only a code of 200 reaches the toast-and-close path. Any other
 * code keeps JsonCallback's default toasts and leaves WaitOrderActivity open.
 */
package app.main.lib.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.WaitOrderActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/** The review's reply: a pass (isFail false) or a rejection (isFail true) is told and the screen closes. */
public class ShippingUpdateCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final WaitOrderActivity activity;
    /**
     * Fixed per request: true picks the cancelled wording and false the passed one.
     */
    public final boolean isFail;

    public ShippingUpdateCallback(WaitOrderActivity activity, Context context, boolean showProgressDialog, boolean isFail) {
        super(context, showProgressDialog);
        this.activity = activity;
        this.isFail = isFail;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        activity.showToast(isFail ? "已取消审核" : "审核通过");
        activity.finish();
    }
}
