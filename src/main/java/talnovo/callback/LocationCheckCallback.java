/*
 * Fetches a path and passes its location list, with the activity, to LocationCheckActivity's
 * static showLocationList. Errors and failures only show the message in the activity, because
 * super is not called and the JsonCallback default handling does not run.
 */
package talnovo.callback;

import android.content.Context;

import com.my.talnovo.activity.LocationCheckActivity;
import com.my.talnovo.bean.PathBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;
import app.common.net.callback.JsonCallback;

public class LocationCheckCallback extends JsonCallback<QueryMsg<PathBean>> {
    public final LocationCheckActivity activity;

    public LocationCheckCallback(LocationCheckActivity activity, Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<PathBean>> response, String msg) {
        // Assumes the body and its data are non-null, since the location list is reached through
        // both without a check.
        LocationCheckActivity.showLocationList(activity, response.body().getData().getLocationList());
    }
}
