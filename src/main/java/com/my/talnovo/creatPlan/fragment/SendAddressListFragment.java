/*
 * Shows a searchable, paged list of addresses requested with addressType 1, and lets the user
 * either return one to the calling activity or open it for editing. initView creates the adapter
 * and one list instance that the adapter and the refresh layout both hold, and initListener then
 * routes refresh and load-more to loadAddressList through requestPage. setSearchView and
 * refreshAddressList restart from the layout's start page and add an addressContacter filter
 * whenever the search box has text. Request results go to the refresh layout and status layout,
 * and an EventMsg with code 115 triggers an automatic refresh.
 */
package com.my.talnovo.creatPlan.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import support.json.JsonUtil;

import com.my.talnovo.R;
import com.my.talnovo.address.adapter.AddressListAdapter;
import com.my.talnovo.address.view.SearchableListView;
import com.talnovo.lib.common.base.BaseFragment;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.common.view.SearchEditext;
import com.my.talnovo.creatPlan.activity.SendAddressActivityCallback;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;
import com.my.talnovo.util.ReturnUtil;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendAddressListFragment extends BaseFragment implements SearchableListView {
    @BindView(R.id.mRecyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public MySmartRefreshLayout mRefreshLayout;

    public LinearLayoutManager layoutManager;
    public SearchEditext searchView;
    /**
     * The same instance is held by the adapter, mRefreshLayout.dataList and
     * ReturnUtil.manageSuccess, so it must be changed in place and never reassigned.
     */
    public List<SelfHashMap<String, Object>> addressList;
    public AddressListAdapter adapter;
    /**
     * Null until setOnMessClick runs, and while it is null, item taps are ignored.
     */
    public AddressSelectListener selectListener;

    /**
     * Has no methods and is only the parameter type of setOnMessClick.
     */
    public interface AddressSelectListener {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addresslist;
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public void initView() {
        // Creates the statusLayout that the callbacks in loadAddressList use to show errors.
        initStatusLayout(StatusType.DEFAULT_STATUS, mRecyclerView);
        addressList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AddressListAdapter(getActivity(), addressList);
        mRecyclerView.setAdapter(adapter);
        //刷新控件持有列表数据和适配器
        mRefreshLayout.dataList = addressList;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initListener() {
        // Depends on adapter and mRefreshLayout from initView, so initView has to run first; both
        // callbacks load the page number the layout passes.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int curpage) {
                SendAddressListFragment.requestPage(SendAddressListFragment.this, curpage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int curpage) {
                SendAddressListFragment.requestPage(SendAddressListFragment.this, curpage);
            }
        });
        adapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelfHashMap<String, Object> map) {
                if (selectListener != null) {
                    // The listener has to be a SendAddressActivityCallback, otherwise this cast
                    // throws ClassCastException.
                    SendAddressActivityCallback callback = (SendAddressActivityCallback) selectListener;
                    //把选中的地址以JSON返回给地址列表页
                    Intent intent = new Intent();
                    // true marks the address as coming from this list; EndAddressListFragment puts
                    // false.
                    intent.putExtra("isSend", true);
                    intent.putExtra("selectaddress", new com.google.gson.Gson().toJson(map));
                    // The result is set before finish() so that it reaches the activity that
                    // started this one.
                    callback.activity.setResult(Activity.RESULT_OK, intent);
                    callback.activity.finish();
                }
            }

            @Override
            public void onItemEdit(SelfHashMap<String, Object> map) {
                // false is the flag for this list; EndAddressListFragment passes true here.
                CreatAddressActivity.startWithMap(getActivity(), false, JsonUtil.toJson(map));
            }
        });
    }

    /**
     * Just forwards to loadAddressList for the anonymous refresh listener.
     */
    public static void requestPage(SendAddressListFragment fragment, int curpage) {
        fragment.loadAddressList(curpage);
    }

    public void setOnMessClick(AddressSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public void setSearchView(SearchEditext searchView) {
        this.searchView = searchView;
        // Flags a refresh and starts again at the layout's start page, so results for the new
        // search text replace the current rows instead of being added as a further page.
        mRefreshLayout.setIsRefresh(true);
        loadAddressList(mRefreshLayout.getStart());
    }

    /**
     * 当前页面出来后加载数据或刷新数据
     */
    @Override
    public void refreshAddressList() {
        mRefreshLayout.setIsRefresh(true);
        loadAddressList(mRefreshLayout.getStart());
    }

    /**
     * 获取地址列表
     *
     * @param curpage 页码
     */
    public final void loadAddressList(int curpage) {
        HttpParams params = new HttpParams();
        // Without a search box or with empty text, no addressContacter is sent and the list is not
        // filtered.
        if (searchView != null && !ViewUtil.getViewString(searchView.getEtSearch()).isEmpty()) {
            params.put("addressContacter", ViewUtil.getViewString(searchView.getEtSearch()));
        }
        // The only request value that differs from EndAddressListFragment, which sends 2.
        params.put("addressType", 1);
        params.put("page", curpage);
        // Rows per page come from the layout, keeping page and rows consistent with its paging.
        params.put("rows", mRefreshLayout.getPageNum());
        new GetRequest("http://api.example/order/v1/configAddress/list")
                .params(params)
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(getActivity(),true) {
                    @Override
                    public void onFail(int code, String msg) {
                        // On either failure the header or footer animation stops and the error
                        // view appears, while addressList stays unchanged.
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayout.showError();
                    }

                    @Override
                    public void onError(String msg) {
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayout.showError();
                    }

                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // Passes the shared addressList so new rows go into the list the adapter
                        // already displays.
                        ReturnUtil.manageSuccess(getActivity(), response, mRefreshLayout, statusLayout, addressList);
                    }
                });
    }

    /**
     * Main-thread delivery is needed because autoRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        switch (msg.getCode()) {
            // Any other code does nothing.
            case 115://更新地址
                mRefreshLayout.autoRefresh();//刷新数据
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further EventMsg delivery once the fragment is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
