/*
 * Shows a shipment passed as JSON under "orderBean" and confirms its sign-in by posting only its
 * shipping id. The parsed order stays in the public eventData field for the whole life of the
 * screen, where the callback holding this activity can read it. Unlike the reupload screen, no
 * bill images are shown here.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.https.enpty.QueryMsg;

import java.util.HashMap;

import support.json.JsonUtil;
import talnovo.callback.SignInCallback;
import talnovo.common.base.BaseActivity;

/** 签收确认: shows the shipment and confirms its sign-in; SignInCallback then sends EventMsg 600 with eventData. */
public class SignInAffirmActivityNew extends BaseActivity {
    /** The shipment being signed in. */
    public OrderBean eventData;

    public static void start(Activity activity, String orderJson) {
        Intent intent = new Intent(activity, SignInAffirmActivityNew.class);
        intent.putExtra("orderBean", orderJson);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_affirm;
    }

    @Override
    public void initView() {
        titleBar.setTitle("签收确认");
        // Must be parsed before showOrder runs and before any tap, because the click handler reads
        // its shipping id.
        eventData = (OrderBean) JsonUtil.fromJson(getIntent().getStringExtra("orderBean"), OrderBean.class);
        OrderDetailActivityNew.showOrder(this, eventData);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shipping id is sent; the order itself stays on the activity.
                new PostRequest<QueryMsg<HashMap<String, Object>>>("http://api.example/order/v1/tmsShipping/signIn")
                        .params("shippingId", eventData.getShippingId())
                        .execute(new SignInCallback(SignInAffirmActivityNew.this, SignInAffirmActivityNew.this, true));
            }
        });
    }
}
