/*
 * Takes the car that the server returns for a driver and writes its map, code and id into
 * PlanSendCarActivity's car row.
 */
package app.shared.core.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.activity.PlanSendCarActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;

/**
 * The car bound to the chosen driver: fills the car row when no car is chosen yet.
 */
public class DriverBindCarCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final PlanSendCarActivity activity;

    public DriverBindCarCallback(PlanSendCarActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
        SelfHashMap<String, Object> car = response.body().getData();
        // A non-null tag is the sign of a car already picked, so the user's own choice is never
        // overwritten by this reply.
        if (car == null || activity.treCarSelect.getTag() != null) {
            return;
        }
        activity.carMap = car;
        activity.treCarSelect.setValue(car.getAllString("carCode"));
        // The carId string in the tag marks the row as chosen for later checks.
        activity.treCarSelect.setTag(car.getAllString("carId"));
    }
}
