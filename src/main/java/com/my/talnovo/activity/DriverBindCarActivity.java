/*
 * Loads the group's cars into a RecyclerView through DriverBindCarAdapter, which shares carList
 * and reports taps to CarClickListener. The check state lives in each car map under "ischeck". The
 * title bar's 确定 then posts the driver's userId from the intent, together with the carId of each
 * checked car. A 200 reply toasts the message and closes the screen.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.adapter.DriverBindCarAdapter;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** The group's cars to bind a driver to: a tap leaves exactly that car checked; 确定 binds it to the driver ("userId"). */
public class DriverBindCarActivity extends BaseActivity {
    /**
     * Shared with carAdapter by reference, so filling this list and calling notifyDataSetChanged
     * is how new rows appear.
     */
    public List<SelfHashMap<String, Object>> carList = new ArrayList<>();
    public DriverBindCarAdapter carAdapter;

    public static void start(Activity activity, int userId) {
        activity.startActivity(new Intent(activity, DriverBindCarActivity.class).putExtra("userId", userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initView() {
        titleBar.setTitle("绑定车辆");
        RecyclerView recyclerView = findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new DriverBindCarAdapter(this, carList);
        // The listener is given this activity so that adapter taps can reach the screen's state.
        carAdapter.setOnCarClickListener(new CarClickListener(this));
        recyclerView.setAdapter(carAdapter);
        // Shown on the title bar's right button, whose click initListener wires to the bind
        // request.
        titleBar.setRightText("确定", R.color.white);
    }

    @Override
    public void initListener() {
        titleBar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The userId extra falls back to 0 when the screen was started without one.
                PostRequest<QueryMsg<SelfHashMap<String, Object>>> request = new PostRequest<QueryMsg<SelfHashMap<String, Object>>>(
                        "https://api.logistics.example/user/v1/tmsUserDriver/bindCar").params("userId", getIntent().getIntExtra("userId", 0));
                // Reads the flag that the tap handling set in each map. With no car checked, the
                // request goes out with userId only; each checked car adds its own carId value.
                for (SelfHashMap<String, Object> car : carList) {
                    if (car.getBoolean("ischeck")) request.params("carId", car.getAllString("carId"));
                }
                request.execute(new JsonCallback<QueryMsg<SelfHashMap<String, Object>>>(DriverBindCarActivity.this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                        showToast(msg);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("https://api.logistics.example/user/v1/tmsUserCar/list")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // Adds the list as returned, then redraws the whole list, because the
                        // adapter reads carList itself.
                        carList.addAll(response.body().getData().getList());
                        carAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** The car list's tap listener: DriverBindCarAdapter reaches the screen through it. */
    public static class CarClickListener implements DriverBindCarAdapter.BindCarListener {
        /**
         * Holds the screen that the adapter's callbacks act on.
         */
        public DriverBindCarActivity activity;

        public CarClickListener(DriverBindCarActivity activity) {
            this.activity = activity;
        }
    }
}
