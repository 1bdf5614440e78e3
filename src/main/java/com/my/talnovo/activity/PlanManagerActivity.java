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
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 计划管理 (the home tab's "更多"): all plans, whatever their status; a tap opens the plan. */
public class PlanManagerActivity extends BaseActivity {
    public List<SelfHashMap<String, Object>> planList = new ArrayList<>();
    public ArrayAdapter<String> planAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PlanManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("计划管理");
        planAdapter = new ArrayAdapter<>(this, R.layout.item_text);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(planAdapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                CreatPlanActivity.startWithOrder(this, planList.get(position).getInteger("orderId")));
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/order/v1/order/list")
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        for (SelfHashMap<String, Object> plan : response.body().getData().getList()) {
                            planList.add(plan);
                            planAdapter.add(plan.getAllString("orderCode") + "  " + plan.getAllString("orderName")
                                    + "\n" + plan.getAllString("loadCityName") + " → " + plan.getAllString("unloadCityName"));
                        }
                    }
                });
    }
}
