/*
 * Routes every reply that is not a success with an empty list, including failure codes, on to
 * JsonCallback's onSuccess.
 */
package com.talnovo.lib.common.http.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;

/** A JsonCallback for list pages: a successful reply with an empty list goes to onEmpty. */
public abstract class ListJsonCallback<T> extends JsonCallback<T> {
    public ListJsonCallback(Context context, boolean showProgressDialog) {
        super(context, showProgressDialog);
    }

    @Override
    public void onSuccess(Response<T> response) {
        // The body must be a QueryMsg, and on a success code its data must also be a ListResult
        // with a non-null list; otherwise the cast or the getList call fails.
        QueryMsg<?> msg = (QueryMsg<?>) response.body();
        if (msg.code == SUCCESS_CODE && ((ListResult<?>) msg.data).getList().isEmpty()) {
            onEmpty(response, msg.message);
        } else {
            super.onSuccess(response);
        }
    }

    public abstract void onEmpty(Response<T> response, String msg);
}
