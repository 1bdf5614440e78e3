/*
 * Confirms the pickup or the unload of a shipment passed in as JSON. The pickUp extra chooses the
 * title, hint, prefilled quantity, request path and quantity parameter name, so one screen serves
 * both steps. The shipment rows come from OrderDetailActivityNew.showOrder. On success the server
 * message is shown as a toast and the screen closes.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.showview.MyInputRowView;

import app.common.net.callback.JsonCallback;
import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** 提货 (status 0 -> 1) or 卸货 (1 -> 2): shows the shipment and confirms it with the quantity. */
public class PickUpActivity extends BaseActivity {
    public OrderBean order;
    /**
     * Defaults to true when the extra is missing, so the screen then acts as pickup.
     */
    public boolean pickUp;
    public MyInputRowView irvTotal;

    public static void start(Activity activity, String orderJson, boolean pickUp) {
        Intent intent = new Intent(activity, PickUpActivity.class);
        intent.putExtra("orderBean", orderJson);
        intent.putExtra("pickUp", pickUp);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up;
    }

    @Override
    public void initView() {
        // The extra is expected to hold a shipment; showOrder and the request read from it without
        // a null check.
        order = (OrderBean) JsonUtil.fromJson(getIntent().getStringExtra("orderBean"), OrderBean.class);
        pickUp = getIntent().getBooleanExtra("pickUp", true);
        titleBar.setTitle(pickUp ? "提货" : "卸货");
        OrderDetailActivityNew.showOrder(this, order);
        irvTotal = findViewById(R.id.irv_total);
        irvTotal.getValueView().setHint(pickUp ? "请输入提货量" : "请输入卸货量");
        // Pickup prefills the field with the freight total and unload with the loaded total, each
        // as formatted by TextUtil.getDouble.
        irvTotal.setValue(TextUtil.getDouble(pickUp ? order.getShippingFreightTotal() : order.getFinishLoadTotal()));
        ((TextView) findViewById(R.id.tv_sure)).setText(pickUp ? "确认提货" : "确认卸货");
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity sends no request.
                if (ViewUtil.isNull(irvTotal.getValueView())) {
                    return;
                }
                // With pickUp true the request posts to the pickUp path with finishLoadTotal; with
                // false it posts to the unload path with finishUnloadTotal. The quantity is sent
                // as the typed text.
                new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("http://api.example/order/v1/tmsShipping/" + (pickUp ? "pickUp" : "unload"))
                        .params("shippingId", order.getShippingId())
                        .params(pickUp ? "finishLoadTotal" : "finishUnloadTotal", ViewUtil.getViewString(irvTotal.getValueView()))
                        .execute(new JsonCallback<QueryMsg<SelfHashMap<String, Object>>>(PickUpActivity.this, true) {
                            @Override
                            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                                // The msg given to onSuccess is shown before the screen finishes.
                                showToast(msg);
                                finish();
                            }
                        });
            }
        });
    }
}
