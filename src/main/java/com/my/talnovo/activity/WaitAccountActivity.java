/*
 * Lists shipping orders in two tabs whose tags carry the shippingStatus sent with each list
 * request. Typing a search, picking a tab, pulling to refresh and loading more all end in
 * loadOrders. It builds the query from the search text, the selected tab's tag and
 * mRefreshLayout's paging values, then passes the reply to ReturnUtil.manageOrder together with
 * the orders list that the adapter and refresh layout share. Row buttons in
 * DispatchOrderItemAdapter open other screens by status, call back a shipping, or confirm a bill
 * with a password from PayDialog. The title bar's right button posts a batch update for the group.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import support.json.JsonUtil;

import com.google.android.material.tabs.TabLayout;
import com.my.talnovo.R;
import com.my.talnovo.adapter.DispatchOrderItemAdapter;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.GraySquareEditext;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.util.ReturnUtil;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import talnovo.callback.BatchUpdateCallback;
import talnovo.callback.CallbackShippingCallback;
import talnovo.callback.ConfirmBillCallback;
import talnovo.common.base.BaseActivity;
import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import app.common.widget.dialog.ConfirmDialog;
import talnovo.common.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

/*
*   待结算页面
* */
public class WaitAccountActivity extends BaseActivity {

    /**
     * The same list instance is held by the adapter, by mRefreshLayout.dataList and by
     * ReturnUtil.manageOrder's argument, so it must be changed in place rather than replaced.
     */
    public List<OrderBean> orders = new ArrayList<>();

    @BindView(R.id.search_editext)
    public GraySquareEditext searchEditext;
    @BindView(R.id.mRecyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Created in initView; initListener sets its listener, so initView must run before it.
     */
    public DispatchOrderItemAdapter adapter;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_account_wait;
    }

    @Override
    public void initView() {
        initTitleBar();
        titleBar.setTitle("运单结算");
        titleBar.setRightText("跑批银行账户", R.color.white);
        initStatusView(BaseActivity.ViewStatus.NORMAL_STATUS, mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new DispatchOrderItemAdapter(this, orders);
        mRecyclerView.setAdapter(adapter);
        // The refresh layout gets the shared list and adapter, the same pair that loadOrders hands
        // on after each reply.
        mRefreshLayout.dataList = orders;
        mRefreshLayout.dataAdapter = adapter;
        searchEditext.getEtSearch().setHint("请输入搜索内容");
    }

    @Override
    public void initListener() {
        // The right title button asks for confirmation and only then calls batchUpdate.
        titleBar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog dialog = new ConfirmDialog(WaitAccountActivity.this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "是否进行银行账户跑批？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            batchUpdate(WaitAccountActivity.this);
                        }
                    }
                };
                dialog.show();
            }
        });
        // A keyboard search marks the next load as a refresh and starts from
        // mRefreshLayout.getStart(); loadOrders reads the search text from the box itself.
        searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.OnKeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String content) {
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs reloads from the start page with the new tab's tag as the status
                // filter.
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        });
        // This needs the first tab to exist already. If that tab is already selected, TabLayout
        // reports a reselect, which does nothing here, so no load starts from this call.
        tabLayout.getTabAt(0).select();
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int start) {
                // Load-more passes the page number from the refresh layout straight through
                // loadPage to loadOrders.
                loadPage(WaitAccountActivity.this, start);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout, int start) {
                // The search box is cleared first, and loadOrders sends no search key when the
                // text is empty, so a pull-to-refresh always fetches the unfiltered list.
                searchEditext.getEtSearch().setText("");
                loadOrders(start);
            }
        });
        adapter.listener = new DispatchOrderItemAdapter.OrderItemListener() {
            @Override
            public void onUnusualClick(OrderBean order) {
                ConfirmDialog dialog = new ConfirmDialog(WaitAccountActivity.this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                // The dialog warns that the waybill's status will change before callbackShipping
                // is called with the row's shipping id.
                dialog.message = "此操作会将运单变更为“待签收”状态！确定继续操作？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            callbackShipping(WaitAccountActivity.this, order.getShippingId());
                        }
                    }
                };
                dialog.show();
            }

            @Override
            public void onItemClick(OrderBean order, int position) {

            }

            @Override
            public void onSureClick(OrderBean order) {
                // Routes by shipping status: 0 and 1 both open PickUpActivity, with true and false
                // respectively; 2 and 12 open SignInAffirmActivityNew; -5 opens WaitOrderActivity;
                // 3 opens a payment dialog; any other status does nothing. Every screen receives
                // the order as JSON.
                int status = order.getShippingStatus();
                switch (status) {
                    case 0:
                        PickUpActivity.start(WaitAccountActivity.this, JsonUtil.toJson(order), true);
                        break;
                    case 2:
                    case 12:
                        SignInAffirmActivityNew.start(WaitAccountActivity.this, JsonUtil.toJson(order));
                        break;
                    case 1:
                        PickUpActivity.start(WaitAccountActivity.this, JsonUtil.toJson(order), false);
                        break;
                    case -5:
                        WaitOrderActivity.launch(WaitAccountActivity.this, JsonUtil.toJson(order));
                        break;
                    case 3:
                        // The dialog shows the shipping and order amounts and the payer details;
                        // the password entered there is passed unchanged to confirmBill.
                        PayDialog payDialog = new PayDialog(WaitAccountActivity.this);
                        payDialog.totalAmt = order.getShippingTotalAmt();
                        payDialog.finalAmt = order.getShippingFinalAmt();
                        payDialog.orderFinalAmt = order.getOrderFinalAmt();
                        payDialog.paySource = order.getShippingPaySource();
                        payDialog.payUserName = order.getShippingPayUserName();
                        payDialog.payBank = order.getShippingPayBank();
                        payDialog.listener = new PayDialog.OnPayListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String password) {
                                confirmBill(WaitAccountActivity.this, order, password);
                            }
                        };
                        payDialog.show();
                        break;
                }

            }

            @Override
            public void onCarPathClick(OrderBean order) {//位置打卡
                LocationCheckActivity.start(WaitAccountActivity.this, JsonUtil.toJson(order));
            }

            @Override
            public void onDetailClick(OrderBean order) {
                OrderDetailActivityNew.start(WaitAccountActivity.this, order.getShippingId());
            }
        };
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WaitAccountActivity.class));
    }

    @Override
    public void initData() {
        // The second argument becomes the tab tag, so the first tab queries shippingStatus 3 and
        // the second queries 4.
        addTab("待付款", 3);
        addTab("已完成", 4);
        // Loads the first page for the currently selected tab as soon as the tabs exist.
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static entry used by the load-more listener; it only forwards the page number.
     */
    public static void loadPage(WaitAccountActivity activity, int page) {
        activity.loadOrders(page);
    }

    public final void loadOrders(int page) {
        HttpParams httpParams = new HttpParams();
        // The search key is spelled "appSerach" and is added only when the box holds text.
        if (!ViewUtil.getViewString(searchEditext.getEtSearch()).isEmpty()) {
            httpParams.put("appSerach", ViewUtil.getViewString(searchEditext.getEtSearch()));
        }
        // The selected tab's tag is unboxed to int; addTab is what stores these tags.
        httpParams.put("shippingStatus", (int) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
        httpParams.put("page", page);
        // rows takes its value from mRefreshLayout.getPageNum(), while page is the argument passed
        // in.
        httpParams.put("rows", mRefreshLayout.getPageNum());
        new GetRequest("http://api.example/order/v1/tmsShipping/list").params(httpParams)
                .execute(new JsonCallback<QueryMsg<ListResult<OrderBean>>>(this, true) {
            @Override
            public void onFail(int code, String msg) {
                // Failure and error both close the refresh header or footer so the spinner stops,
                // then switch the status view to its error state.
                mRefreshLayout.closeHeaderOrFooter();
                statusView.showError();
            }

            @Override
            public void onError(String error) {
                mRefreshLayout.closeHeaderOrFooter();
                statusView.showError();
            }

            @Override
            public void onSuccess(Response<QueryMsg<ListResult<OrderBean>>> response, String msg) {
                // After the shared list is updated, both tab titles are reset to plain text and
                // only the selected tab shows the total. For example, a total of 12 on the first
                // tab shows as "待付款(12)".
                ReturnUtil.manageOrder(WaitAccountActivity.this, response, mRefreshLayout, statusView, orders);
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tab)).setText("待付款");
                ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title_tab)).setText("已完成");
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("待付款(" + response.body().data.getTotal() + ")");
                        break;
                    case 1:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("已完成(" + response.body().data.getTotal() + ")");
                        break;
                }
            }
        });
    }

    /**
     * Posts a batch update for the logged-in group from Constant.mPreManager with shippingStatus 3
     * and source 1; BatchUpdateCallback handles the reply.
     */
    public static void batchUpdate(WaitAccountActivity activity) {

        HttpParams params = new HttpParams();
        params.put("groupId", Constant.mPreManager.getGroupId());
        params.put("shippingStatus", 3);
        params.put("source", 1);
        new PostRequest("http://api.example/order/v1/tmsShipping/batchUpdateShipping").params(params)
                .execute(new BatchUpdateCallback(activity, activity, true));
    }


    /**
     * Each tab gets a custom view holding tv_title_tab, which loadOrders later rewrites to add
     * counts, and carries status as its tag for the list query.
     */
    public void addTab(String text, int status) {
        TabLayout.Tab tab = tabLayout.newTab();
        View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        ((TextView) view.findViewById(R.id.tv_title_tab)).setText(text);
        tab.setTag(status);
        tab.setCustomView(view);
        tabLayout.addTab(tab);
    }

    /**
     * Sends only the shipping id; CallbackShippingCallback receives the activity for the reply.
     */
    public static void callbackShipping(WaitAccountActivity activity, int shippingId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", shippingId);
        new PostRequest("http://api.example/order/v1/tmsShipping/callback/shipping").params(httpParams)
                .execute(new CallbackShippingCallback(activity, activity, true));
    }

    /**
     * Sends the shipping id and the entered pay password, with bank type, bank id and
     * captainCardId fixed at 0. The order goes to ConfirmBillCallback as well.
     */
    public static void confirmBill(WaitAccountActivity activity, OrderBean order, String password) {
        //确认账单
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", order.getShippingId());
        httpParams.put("groupPayPwd", password);
        httpParams.put("shippingBankType", 0);
        httpParams.put("shippingBankId", 0);
        httpParams.put("captainCardId", 0);
        new PostRequest("http://api.example/order/api/v1/tmsAccount/confirmBilltoBank").params(httpParams)
                .execute(new ConfirmBillCallback(activity, activity, true, order));
    }
}
