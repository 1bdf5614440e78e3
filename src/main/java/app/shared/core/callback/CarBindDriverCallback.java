/*
 * Takes the driver that the server returns for a car and writes it into PlanSendCarActivity's
 * driver row and fields, then starts the captain lookup for that driver.
 */
package app.shared.core.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.PlanSendCarActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/**
 * The driver bound to the chosen car: fills the driver row when no driver is chosen yet.
 */
public class CarBindDriverCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final PlanSendCarActivity activity;

    public CarBindDriverCallback(PlanSendCarActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
        SelfHashMap<String, Object> driver = response.body().getData();
        // A non-null tag on the row is the sign that a driver was already picked, and that choice
        // wins over the server's; null data leaves everything as it was.
        if (driver == null || activity.treDriverSelect.getTag() != null) {
            return;
        }
        activity.driverMap = driver;
        activity.treDriverSelect.setValue(driver.getAllString("driverName"));
        // The tag holds userId as a string and marks the row as chosen, so a later reply of this
        // kind is ignored.
        activity.treDriverSelect.setTag(driver.getAllString("userId"));
        activity.driverContact = driver.getAllString("userName");
        activity.loadDriverCaptains(driver.getInteger("userId"));
    }
}
