/*
 * Lists the group's shipment exceptions and lets each one be recovered or confirmed. initData
 * fetches the list by group id and refills the shared beans list in place. recover and sureUnusual
 * both go through handle, which posts the row's shipping id to the named action. On success handle
 * shows the server message and reloads the whole list. The adapter reaches these methods through
 * AdapterListener, which holds this activity.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.adapter.UnusualOrderAdapter;
import com.my.talnovo.bean.TmsExceptionsBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 异常运单: the group's shipment exceptions; a row's exception can be recovered or confirmed. */
public class UnusualOrderActivity extends BaseActivity {
    /**
     * The adapter receives this same instance, so the list must be changed in place and never
     * reassigned.
     */
    public List<TmsExceptionsBean> beans = new ArrayList<>();
    public UnusualOrderAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnusualOrderActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initView() {
        titleBar.setTitle("异常运单");
        RecyclerView recyclerView = findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnusualOrderAdapter(this, beans);
        // The listener keeps a reference back to this activity, which is how adapter-side code can
        // call recover and sureUnusual.
        adapter.listener = new AdapterListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<TmsExceptionsBean>>>("http://api.example/order/v1/tmsShipping/exceptionList")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<TmsExceptionsBean>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<TmsExceptionsBean>>> response, String msg) {
                        // Clearing then adding replaces the rows in place, and an empty list from
                        // the server leaves the screen empty. The adapter must already exist when
                        // this runs.
                        beans.clear();
                        beans.addAll(response.body().getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** 异常恢复 (RecoverClickListener, on confirm). */
    public void recover(TmsExceptionsBean bean) {
        handle("recoverException", bean);
    }

    /** 确定异常 (SureUnusualClickListener, on confirm). */
    public void sureUnusual(TmsExceptionsBean bean) {
        handle("confirmException", bean);
    }

    private void handle(String action, TmsExceptionsBean bean) {
        // The action names the endpoint: recover posts to .../tmsShipping/recoverException,
        // sureUnusual to .../confirmException. Each sends only the row's shipping id.
        new PostRequest<QueryMsg<HashMap<String, Object>>>("http://api.example/order/v1/tmsShipping/" + action)
                .params("shippingId", bean.getShippingId())
                .execute(new JsonCallback<QueryMsg<HashMap<String, Object>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
                        showMessage(msg);
                        // The full list is fetched again rather than editing one row, so the
                        // screen reflects the server's state after the action.
                        initData();
                    }
                });
    }

    /** The exception list's listener: UnusualOrderAdapter and its dialog listeners reach the screen through it. */
    public static class AdapterListener implements UnusualOrderAdapter.UnusualOrderListener {
        /**
         * Public, so the adapter side can call back into the activity. The activity stays
         * referenced for as long as this listener is held.
         */
        public UnusualOrderActivity activity;

        public AdapterListener(UnusualOrderActivity activity) {
            this.activity = activity;
        }
    }
}
