/*
 * Lists waybills one status at a time, with one tab per status and pull-to-refresh paging. Each
 * tab carries its status code as its tag. Selecting a tab, refreshing or loading more all go
 * through loadOrders, which reads the selected tab's status and hands the reply to ReturnUtil,
 * which fills orderList through the refresh layout's dataList and dataAdapter. Each row's action
 * button opens the screen for the order's current status and sets reloadOnResume, and onVisible
 * then refreshes the tab once.
 */
package com.my.talnovo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.my.talnovo.R;
import com.my.talnovo.activity.LocationCheckActivity;
import com.my.talnovo.activity.OrderDetailActivityNew;
import com.my.talnovo.activity.PickUpActivity;
import com.my.talnovo.activity.SignInAffirmActivityNew;
import com.my.talnovo.activity.UpUnusualActivity;
import com.my.talnovo.activity.WaitOrderActivity;
import com.my.talnovo.adapter.DispatchOrderItemAdapter;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.util.ReturnUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.talnovo.lib.common.base.BaseFragment;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import support.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/*
 *   调度运单: 按状态分页的运单列表
 * */
public class FaceDispatchFragment extends BaseFragment {
    /**
     * TITLES and STATUSES pair up by index and must keep the same length and order; for example,
     * tab 2, "待卸货", queries status 1.
     */
    private static final String[] TITLES = {"待审核", "待提货", "待卸货", "待签收", "已取消"};
    private static final int[] STATUSES = {-5, 0, 1, 2, -6};

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.mRecyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public MySmartRefreshLayout mRefreshLayout;

    public List<OrderBean> orderList = new ArrayList<>();
    public DispatchOrderItemAdapter adapter;
    /**
     * Holds the total reported by the last successful reply for the selected tab, shown as the
     * count in its title.
     */
    public int orderCount;
    /** Set when a row's action screen (审核, 提货, 卸货, 签收) is opened: the tab is asked again on return. */
    public boolean reloadOnResume;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_dispatch;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {
        initStatusLayout(BaseFragment.StatusType.DEFAULT_STATUS, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new DispatchOrderItemAdapter(getContext(), orderList);
        mRecyclerView.setAdapter(adapter);
        // ReturnUtil works only through these two references, so they must be the very list and
        // adapter the RecyclerView shows.
        mRefreshLayout.dataList = orderList;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initData() {
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
            ((TextView) view.findViewById(R.id.tv_title_tab)).setText(TITLES[i]);
            // The status is stored as a boxed int and unboxed again in loadOrders. TabLayout
            // selects the first tab added, so a selected tab exists before the first load.
            tab.setTag(STATUSES[i]);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        // Flagging a refresh makes ReturnUtil replace orderList rather than append the first page
        // to stale rows.
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs starts again from the first page as a refresh, so the previous
                // status's orders are cleared.
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Refresh and load-more differ only in the page number the layout supplies; ReturnUtil
        // decides between replacing and appending.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {
                loadOrders(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                loadOrders(page);
            }
        });
        adapter.listener = new DispatchOrderItemAdapter.OrderItemListener() {
            @Override
            public void onItemClick(OrderBean order, int position) {
            }

            @Override
            public void onUnusualClick(OrderBean order) {
                UpUnusualActivity.start(getActivity(), JsonUtil.toJson(order));
            }

            @Override
            public void onCarPathClick(OrderBean order) {
                LocationCheckActivity.start(getActivity(), JsonUtil.toJson(order));
            }

            @Override
            public void onDetailClick(OrderBean order) {
                OrderDetailActivityNew.start(getActivity(), order.getShippingId());
            }

            @Override
            public void onSureClick(OrderBean order) {
                // The flag is set before the switch, so it is set for every status, including
                // those the switch has no case for.
                reloadOnResume = true;
                // Statuses 0 and 1 share PickUpActivity and differ only in the boolean passed.
                switch (order.getShippingStatus()) {
                    case -5:
                        WaitOrderActivity.launch(getActivity(), JsonUtil.toJson(order));
                        break;
                    case 0:
                        PickUpActivity.start(getActivity(), JsonUtil.toJson(order), true);
                        break;
                    case 1:
                        PickUpActivity.start(getActivity(), JsonUtil.toJson(order), false);
                        break;
                    case 2:
                        SignInAffirmActivityNew.start(getActivity(), JsonUtil.toJson(order));
                        break;
                }
            }
        };
    }

    /** BaseFragment calls this when the tab is resumed again while shown, e.g. back from an action screen. */
    @Override
    public void onVisible() {
        if (reloadOnResume) {
            // Clearing the flag first means later returns reload only if another action screen has
            // been opened.
            reloadOnResume = false;
            mRefreshLayout.autoRefresh();
        }
    }

    public void loadOrders(int page) {
        HttpParams params = new HttpParams();
        // The status comes from the tab selected when the request is sent, not from the one
        // selected when the reply arrives.
        params.put("shippingStatus", (int) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
        params.put("page", page);
        params.put("rows", mRefreshLayout.getPageNum());
        OkGo.<QueryMsg<ListResult<OrderBean>>>get("http://api.example/order/v1/tmsShipping/list").params(params)
                .execute(new JsonCallback<QueryMsg<ListResult<OrderBean>>>(getActivity(), true) {
            // Both failure paths close the header or footer, so the refresh or load-more animation
            // ends even when no data comes back.
            @Override
            public void onFail(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayout.showError();
            }

            @Override
            public void onError(String error) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayout.showError();
            }

            @Override
            public void onSuccess(Response<QueryMsg<ListResult<OrderBean>>> response, String msg) {
                ReturnUtil.manageOrder(getActivity(), response, mRefreshLayout, statusLayout, orderList);
                // The total comes from the reply's ListResult, not from orderList's size, which
                // covers only the pages loaded so far.
                orderCount = response.body().getData().getTotal();
                // All titles are reset first, so a count left from a tab shown earlier disappears.
                // Example: with 7 orders on tab 1, only that tab reads "待提货(7)".
                for (int i = 0; i < TITLES.length; i++) {
                    ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_title_tab)).setText(TITLES[i]);
                }
                int position = tabLayout.getSelectedTabPosition();
                ((TextView) tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_title_tab))
                        .setText(TITLES[position] + "(" + orderCount + ")");
            }
        });
    }
}
