/*
 * Drives the edit screen for one driver. initView parses the driver map from the "driverMap" extra
 * and fills the name and phone rows. initData asks the server which car that driver has and shows
 * its code. The listeners then either open car binding or post the edited name and phone. The
 * driver's userId, read from the parsed map, keys every request, so the later steps depend on
 * initView having set driver.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;

import app.common.net.callback.JsonCallback;
import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** Edits the driver it is given (JSON of a driver map): name and phone saved, and the car bound to the driver. */
public class AddDriverActivity extends BaseActivity {
    public SelfHashMap<String, Object> driver;
    public MyInputRowView irvDriverName;
    public MyInputRowView irvDriverPhone;
    public MyShowRowView srvBindCar;

    /**
     * driverJson must be the map as JSON, because initView parses it back with a TypeToken for
     * SelfHashMap<String, Object>.
     */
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
        driver = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("driverMap"),
                new TypeToken<SelfHashMap<String, Object>>() {
                }.getType());
        irvDriverName = findViewById(R.id.irv_driver_name);
        irvDriverPhone = findViewById(R.id.irv_driver_phone);
        srvBindCar = findViewById(R.id.srv_bind_car);
        irvDriverName.setValue(driver.getAllString("driverName"));
        // The phone row is filled from the userName key, and the save below sends the value back
        // under that same key.
        irvDriverPhone.setValue(driver.getAllString("userName"));
    }

    /** The car bound to the driver, asked again when the user comes back from binding one. */
    @Override
    public void initData() {
        new GetRequest<QueryMsg<SelfHashMap<String, Object>>>("https://api.logistics.example/user/v1/tmsUserDriver/selectDriverBindCar")
                .params("userId", driver.getInteger("userId"))
                .execute(new JsonCallback<QueryMsg<SelfHashMap<String, Object>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                        // When there is no data the row is left unchanged, so a driver with no car
                        // keeps whatever the row showed before.
                        if (response.body().getData() != null) {
                            srvBindCar.setValue(response.body().getData().getAllString("carCode"));
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This is onRestart rather than onResume, so the first load is not doubled when the screen
        // first opens.
        initData();
    }

    @Override
    public void initListener() {
        srvBindCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the integer userId, which DriverBindCarActivity sends to the server
                // together with the chosen car.
                DriverBindCarActivity.start(AddDriverActivity.this, driver.getInteger("userId"));
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the row texts as typed. Only a 200 reply shows the server's message and
                // closes the screen; other codes leave it open with JsonCallback's toast.
                new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://api.logistics.example/user/v1/tmsUserDriver/update")
                        .params("userId", driver.getInteger("userId"))
                        .params("driverName", ViewUtil.getViewString(irvDriverName.getValueView()))
                        .params("userName", ViewUtil.getViewString(irvDriverPhone.getValueView()))
                        .execute(new JsonCallback<QueryMsg<SelfHashMap<String, Object>>>(AddDriverActivity.this, true) {
                            @Override
                            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                                showToast(msg);
                                finish();
                            }
                        });
            }
        });
    }
}
