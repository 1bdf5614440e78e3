/*
 * Lists the cars of the group stored in Constant.mPreManager, shown by their car codes in a plain
 * ListView; when the screen is opened through start, taps do nothing.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import common.convert.MapConverter;
import talnovo.common.base.BaseActivity;

/** The group's cars. Opened for a result, the tapped car goes back as "carMap" (JSON with carId and carCode). */
public class CarManageActivity extends BaseActivity {
    /**
     * Kept parallel to carAdapter: entry n is the full map behind the code shown in row n.
     */
    public List<SelfHashMap<String, Object>> carList = new ArrayList<>();
    public ArrayAdapter<String> carAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarManageActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        // The "return" flag is what switches taps into pick-and-close mode.
        activity.startActivityForResult(new Intent(activity, CarManageActivity.class).putExtra("return", true), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("车辆管理");
        carAdapter = new ArrayAdapter<>(this, R.layout.item_text);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(carAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the flag the default of false applies and the tap is ignored.
                if (getIntent().getBooleanExtra("return", false)) {
                    // The position indexes carList directly, which holds because initData adds to
                    // both lists in the same order.
                    setResult(RESULT_OK, new Intent().putExtra("carMap", MapConverter.toExtra(carList.get(position))));
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The group filter comes from the stored group id, so the list follows whatever group is
        // stored there.
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("https://api.logistics.example/user/v1/tmsUserCar/list")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // Each car goes into both lists in one step, which keeps their indices
                        // matched; new cars are added after whatever the lists already hold.
                        for (SelfHashMap<String, Object> car : response.body().getData().getList()) {
                            carList.add(car);
                            carAdapter.add(car.getAllString("carCode"));
                        }
                    }
                });
    }
}
