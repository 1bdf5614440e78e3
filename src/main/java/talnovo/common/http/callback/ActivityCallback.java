/*
 * Lets screens treat JsonCallback's special-success reply as completion: onSpecialSuccess forwards
 * the response and message unchanged to the abstract onComplete.
 */
package talnovo.common.http.callback;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import app.common.net.callback.JsonCallback;

/** A JsonCallback for screens: the special-success reply goes to onComplete. */
public abstract class ActivityCallback<T> extends JsonCallback<T> {
    public ActivityCallback(Activity context, boolean showProgressDialog) {
        super(context, showProgressDialog);
    }

    @Override
    public void onSpecialSuccess(Response<T> response, String msg) {
        onComplete(response, msg);
    }

    public abstract void onComplete(Response<T> response, String msg);
}
