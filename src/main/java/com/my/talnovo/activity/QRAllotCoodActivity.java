package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;

import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** 扫码派车: the plan a driver takes by its code (the QR's content), with its route and the quantity still to send. */
public class QRAllotCoodActivity extends BaseActivity {
    public SelfHashMap<String, Object> plan;

    public static void start(Activity activity, String planJson) {
        activity.startActivity(new Intent(activity, QRAllotCoodActivity.class).putExtra("planBean", planJson));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_info;
    }

    @Override
    public void initView() {
        titleBar.setTitle("扫码派车");
        plan = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("planBean"),
                new TypeToken<SelfHashMap<String, Object>>(){}.getType());
        ((TextView) findViewById(R.id.tv_plan_info)).setText(RobBillsActivity.describe(plan));
        ((TextView) findViewById(R.id.tv_plan_action)).setText("扫码接单：" + plan.getAllString("orderCode"));
    }
}
