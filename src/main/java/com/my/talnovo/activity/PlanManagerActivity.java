/*
 * Pages through plans of every status in a refreshable list. The refresh layout receives planList
 * and the adapter, and the row actions are shared with the home tab through
 * FaceHomeFragment.planActions. initData marks a refresh and loads the layout's start page;
 * pull-to-refresh and load-more both call loadPlans with the page the layout supplies.
 * ReturnUtil.manageSuccess handles each successful page together with the list, the layout and the
 * status view. Errors close the header or footer and show the error status.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.adapter.SelectPlanAdapter;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.fragment.FaceHomeFragment;
import com.my.talnovo.util.ReturnUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 计划管理 (the home tab's "更多"): plans of every status, paged, with the home list's row actions. */
public class PlanManagerActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public MySmartRefreshLayout mRefreshLayout;
    /**
     * One list is shared by the adapter and the refresh layout and is the only source of the rows.
     */
    public List<SelfHashMap<String, Object>> planList = new ArrayList<>();
    public SelectPlanAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PlanManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addresslist;
    }

    @Override
    public void initView() {
        titleBar.setTitle("计划管理");
        mRecyclerView = findViewById(R.id.mRecyclerview);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        initStatusView(BaseActivity.ViewStatus.NORMAL_STATUS, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPlanAdapter(this, planList, false);
        adapter.listener = FaceHomeFragment.planActions(this, mRefreshLayout);
        mRecyclerView.setAdapter(adapter);
        // The layout gets direct access to the list and the adapter; what it does with them
        // happens inside MySmartRefreshLayout.
        mRefreshLayout.dataList = planList;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initData() {
        // The next result is marked as a refresh before the first page is loaded from getStart.
        mRefreshLayout.setIsRefresh(true);
        loadPlans(mRefreshLayout.getStart());
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {
                // Refresh and load-more both go through loadPlans, and the page number comes from
                // the layout.
                loadPlans(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                loadPlans(page);
            }
        });
    }

    public void loadPlans(int page) {
        // No orderPlanStatus is sent, so plans of every status come back; rows is the page size
        // from getPageNum.
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/order/v1/order/list")
                .params("page", page)
                .params("rows", mRefreshLayout.getPageNum())
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        ReturnUtil.manageSuccess(PlanManagerActivity.this, response, mRefreshLayout, statusView, planList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failures that carry a server code take the same path as transport
                        // errors, and the code itself is dropped.
                        onError(msg);
                    }

                    @Override
                    public void onError(String error) {
                        // Closing the header or footer ends any pull or load spinner before the
                        // error status shows.
                        mRefreshLayout.closeHeaderOrFooter();
                        statusView.showError();
                    }
                });
    }
}
