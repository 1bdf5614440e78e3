/*
 * Lists the drivers of the group stored in Constant.mPreManager in a RecyclerView, through
 * DriverManageAdapter. The adapter reads driverList directly and sends taps to
 * DriverClickListener. startForResult sets the "return" flag, start leaves it out, and onRestart
 * reloads the list whenever the user comes back.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.adapter.DriverManageAdapter;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** The group's drivers. Opened for a result ("return"), a tapped driver goes back as "driverMap"; else it opens AddDriverActivity. */
public class DriverManageActivity extends BaseActivity {
    /**
     * Shared with driverAdapter by reference, so the adapter sees every change once it is
     * notified.
     */
    public List<SelfHashMap<String, Object>> driverList = new ArrayList<>();
    public DriverManageAdapter driverAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DriverManageActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        // Marks the launch as a pick for a result under the "return" extra; start leaves it out.
        activity.startActivityForResult(new Intent(activity, DriverManageActivity.class).putExtra("return", true), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initView() {
        titleBar.setTitle("驾驶员管理");
        RecyclerView recyclerView = findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new DriverManageAdapter(this, driverList);
        // The listener is given this activity so that adapter taps can reach it.
        driverAdapter.setOnDriverClickListener(new DriverClickListener(this));
        recyclerView.setAdapter(driverAdapter);
    }

    @Override
    public void initData() {
        // Filters by the stored group id, so the list follows whatever group is stored there.
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("https://api.logistics.example/user/v1/tmsUserDriver/list")
                .params("groupId", Constant.mPreManager.getGroupId())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // Clearing first makes each reload from onRestart replace the rows instead
                        // of appending a second copy.
                        driverList.clear();
                        driverList.addAll(response.body().getData().getList());
                        // A full redraw, because rows may have changed as well as their count.
                        driverAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Back from AddDriverActivity: the list is read again, so an edited driver shows the change. */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /** The driver list's tap listener: DriverManageAdapter reaches the screen through it. */
    public static class DriverClickListener implements DriverManageAdapter.DriverManageListener {
        /**
         * The screen that the adapter's callbacks act on.
         */
        public DriverManageActivity activity;

        public DriverClickListener(DriverManageActivity activity) {
            this.activity = activity;
        }
    }
}
