/*
 * Handles the reply to a plan status request. JsonCallback, with or without its progress dialog,
 * calls onSuccess with the server's message. That message is toasted, and then the refresh layout
 * given at construction reloads the list.
 */
package com.talnovo.lib.callback;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.model.Response;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.ToastUtils;
import com.my.talnovo.common.view.MySmartRefreshLayout;

import app.common.net.callback.JsonCallback;

/** A plan's status change (close, finish, assign): tells the result and reloads the plan list. */
public class OrderStatusCallback extends JsonCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final MySmartRefreshLayout refreshLayout;

    public OrderStatusCallback(MySmartRefreshLayout refreshLayout, FragmentActivity activity, boolean showProgressDialog) {
        super(activity, showProgressDialog);
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        ToastUtils.showToast(context, msg);
        // This runs after the toast; the list reload goes through the refresh the layout starts,
        // not through this callback.
        refreshLayout.autoRefresh();
    }
}
