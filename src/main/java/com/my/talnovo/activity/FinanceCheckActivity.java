/*
 * Shows the account's money movements as one text row per entry in a plain list. initView creates
 * the adapter and attaches it to the list and the status view before initData sends its request,
 * so the callback has somewhere to put rows. Each entry is formatted through the finance_detail
 * string resource. An empty result switches the status view to its empty state.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 资金明细: the account's money movements, newest first (time, shipment, payee, amount, balance after). */
public class FinanceCheckActivity extends BaseActivity {
    /**
     * Holds the formatted rows; it is created in initView and filled only by the detail-list
     * callback.
     */
    public ArrayAdapter<String> detailAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FinanceCheckActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("资金明细");
        // Each row is a single formatted string rendered with item_text, and no click handling is
        // attached.
        detailAdapter = new ArrayAdapter<>(this, R.layout.item_text);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(detailAdapter);
        initStatusView(ViewStatus.NORMAL_STATUS, listView);
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/order/api/v1/tmsAccount/detailList")
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // Entries are appended in the order the server returns them, and nothing
                        // is cleared beforehand.
                        for (SelfHashMap<String, Object> detail : response.body().getData().getList()) {
                            // Five values fill the finance_detail format in this order: pay time,
                            // shipping code, payer name, then amount and balance, each of the last
                            // two as a decimal string from getDoubleDecimalString.
                            detailAdapter.add(getString(R.string.finance_detail, detail.getAllString("payTime"), detail.getAllString("shippingCode"),
                                    detail.getAllString("shippingPayUserName"), detail.getDoubleDecimalString("amount"), detail.getDoubleDecimalString("balance")));
                        }
                        // This check runs after the loop, so the empty state appears only when the
                        // returned list held no entries.
                        if (detailAdapter.isEmpty()) {
                            statusView.showEmpty();
                        }
                    }
                });
    }
}
