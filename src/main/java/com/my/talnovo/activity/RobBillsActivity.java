/*
 * Shows a goods-source plan parsed from the "planBean" extra and lets the driver take it by
 * posting the plan's orderId. describe builds the three-line plan text. QRAllotCoodActivity reuses
 * describe, so both screens show a plan the same way. The layout's action view is relabelled 抢单
 * and serves as the take button.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import java.util.List;

import support.json.JsonUtil;
import talnovo.callback.RobBillsSuccessCallback;
import talnovo.common.base.BaseActivity;

/** 抢单: a goods source from the square, taken with one tap (RobBillsSuccessCallback tells it and closes). */
public class RobBillsActivity extends BaseActivity {
    public SelfHashMap<String, Object> plan;

    public static void start(Activity activity, String planJson) {
        activity.startActivity(new Intent(activity, RobBillsActivity.class).putExtra("planBean", planJson));
    }

    /** A plan's code, route and goods (with what is still to send), one per line. */
    static String describe(SelfHashMap<String, Object> plan) {
        // tmsOrderGoodsList is itself a JSON string inside the plan map, so it is parsed a second
        // time into a list of maps.
        List<SelfHashMap<String, Object>> goods = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(
                plan.getAllString("tmsOrderGoodsList"), new TypeToken<List<SelfHashMap<String, Object>>>(){}.getType());
        // Only the first goods entry is read, so the list needs at least one item. The result
        // reads "计划号:<orderCode>", then "<load province><load city> → <unload province><unload
        // city>", then "<goodsName> 待配量 <waitQty><unit>".
        return "计划号:" + plan.getAllString("orderCode")
                + "\n" + plan.getAllString("loadProvinceName") + plan.getAllString("loadCityName")
                + " → " + plan.getAllString("unloadProvinceName") + plan.getAllString("unloadCityName")
                + "\n" + plan.getAllString("goodsName") + " 待配量 " + goods.get(0).getDoubleDecimalString("goodsWaitQty")
                + goods.get(0).getAllString("goodsSettlementUnit");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_info;
    }

    @Override
    public void initView() {
        titleBar.setTitle("抢单");
        plan = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("planBean"),
                new TypeToken<SelfHashMap<String, Object>>(){}.getType());
        ((TextView) findViewById(R.id.tv_plan_info)).setText(describe(plan));
        ((TextView) findViewById(R.id.tv_plan_action)).setText("抢单");
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_plan_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read with getInteger at tap time from the plan parsed in initView,
                // and it is the only parameter sent.
                new PostRequest<QueryMsg<Object>>("http://api.example/order/v1/order/robBills")
                        .params("orderId", plan.getInteger("orderId"))
                        .execute(new RobBillsSuccessCallback(RobBillsActivity.this, RobBillsActivity.this, true));
            }
        });
    }
}
