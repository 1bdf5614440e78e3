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
import com.my.talnovo.common.util.Constant;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 车源 (a home tab shortcut): the group's cars. */
public class CarSourceActivity extends BaseActivity {
    public ArrayAdapter<String> carAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarSourceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("车源");
        carAdapter = new ArrayAdapter<>(this, R.layout.item_text);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(carAdapter);
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/user/v1/tmsUserCar/list")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        for (SelfHashMap<String, Object> car : response.body().getData().getList()) {
                            carAdapter.add(car.getAllString("carCode"));
                        }
                    }
                });
    }
}
