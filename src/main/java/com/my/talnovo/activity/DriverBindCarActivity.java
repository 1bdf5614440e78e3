package com.my.talnovo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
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

/** The group's cars to bind a driver to: a tap leaves exactly that car checked. */
public class DriverBindCarActivity extends BaseActivity {
    public List<SelfHashMap<String, Object>> carList = new ArrayList<>();
    public DriverBindCarAdapter carAdapter;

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
        carAdapter.setOnCarClickListener(new DriverBindCarActivity$b(this));
        recyclerView.setAdapter(carAdapter);
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("https://api.logistics.example/user/v1/tmsUserCar/list")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        carList.addAll(response.body().getData().getList());
                        carAdapter.notifyDataSetChanged();
                    }
                });
    }
}
