/*
 * Receives the reply to an address lookup for CreatAddressActivity and stores the response's
 * message text in activity.geoHashCode; errors and failures are shown through
 * activity.showMessage.
 */
package app.plan.callback;

import android.content.Context;

import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;

import app.common.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class AddressMessageCallback extends JsonCallback<QueryMsg<Object>> {
    public final CreatAddressActivity activity;

    public AddressMessageCallback(CreatAddressActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
    }

    @Override
    public void onFail(int code, String message) {
        activity.showMessage(message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        // Reads the message field of the body, not its data; each success overwrites the earlier
        // value.
        activity.geoHashCode=response.body().message;
    }
}
