package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.view.showview.MyShowRowView;

import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** Shows the driver it is given (JSON of a driver map). */
public class AddDriverActivity extends BaseActivity {

    public static void start(Activity activity, String driverJson) {
        activity.startActivity(new Intent(activity, AddDriverActivity.class).putExtra("driverMap", driverJson));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver;
    }

    @Override
    public void initView() {
        titleBar.setTitle("驾驶员信息");
        SelfHashMap<String, Object> driver = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("driverMap"),
                new TypeToken<SelfHashMap<String, Object>>() {
                }.getType());
        ((MyShowRowView) findViewById(R.id.srv_driver_name)).setValue(driver.getAllString("driverName"));
        ((MyShowRowView) findViewById(R.id.srv_driver_phone)).setValue(driver.getAllString("userName"));
    }
}
