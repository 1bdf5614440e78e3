/*
 * Uses BatchUpdateCallback's onSuccess unchanged, so the payment reply is toasted and
 * WaitAccountActivity reloads its orders from the refresh layout's start.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.WaitAccountActivity;
import com.my.talnovo.bean.OrderBean;

/** The payment's reply (the paid shipment leaves 待付款): shown and reloaded as BatchUpdateCallback does. */
public class ConfirmBillCallback extends BatchUpdateCallback {

    public ConfirmBillCallback(WaitAccountActivity activity, Context context, boolean showProgressDialog, OrderBean order) {
        super(activity, context, showProgressDialog);
    }
}
