/*
 * Adds nothing to BatchUpdateCallback: the constructor passes its arguments through, so the reply
 * is toasted and the order list reloaded the same way.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.WaitAccountActivity;

/** The re-sign reply (the shipment goes back to 待签收): shown and reloaded as BatchUpdateCallback does. */
public class CallbackShippingCallback extends BatchUpdateCallback {

    public CallbackShippingCallback(WaitAccountActivity activity, Context context, boolean showProgressDialog) {
        super(activity, context, showProgressDialog);
    }
}
