/*
 * Home tab that shows a paged list of plan orders under an image banner, with shortcut buttons to
 * other screens. initView builds the RecyclerView, adapter and refresh layout around one shared
 * orderList and gives the refresh layout that same list and adapter; initData then requests the
 * first page. Refresh and load-more both go through loadOrders with the page number the layout
 * supplies, and a successful response is handed to ReturnUtil.manageSuccess along with orderList.
 * Row actions come from the static planActions, whose confirm dialogs call updateOrderStatus, and
 * an EventBus message with code 500 triggers a refresh.
 */
package com.my.talnovo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import support.json.JsonUtil;

import com.bumptech.glide.Glide;
import com.my.talnovo.R;
import com.my.talnovo.activity.CarSourceActivity;
import com.my.talnovo.activity.GoodsSourceActivity;
import com.my.talnovo.activity.LocationCheckActivity;
import com.my.talnovo.activity.PlanManagerActivity;
import com.my.talnovo.activity.PlanSendCarActivity;
import com.my.talnovo.activity.QRAllotCoodActivity;
import com.my.talnovo.adapter.SelectPlanAdapter;
import com.my.talnovo.common.enpty.BannerBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.DpUtil;
import com.my.talnovo.common.util.NoDoubleClickUtils;
import com.my.talnovo.common.util.RecycleViewDivider;
import com.my.talnovo.common.util.ToastUtils;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;
import com.my.talnovo.util.ReturnUtil;
import com.talnovo.lib.callback.OrderStatusCallback;
import com.talnovo.lib.common.base.BaseFragment;
import com.talnovo.lib.common.http.callback.ListJsonCallback;
import app.common.net.model.ListResult;
import app.common.widget.dialog.ConfirmDialog;
import com.talnovo.lib.listener.OnSelectIdListener;
import com.youth.banner.Banner;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FaceHomeFragment extends BaseFragment {

    @BindView(R.id.ad_banner)
    public Banner mADBanner;
    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    public SelectPlanAdapter adapter;
    /**
     * Shared by reference with the adapter and the refresh layout in initView, so reassigning this
     * field would leave both still holding the old list.
     */
    public List<SelfHashMap<String, Object>> orderList = new ArrayList<>();

    // 轮播图
    public ArrayList<BannerBean> bannerList;

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which autoRefresh on a view needs;
     * messages with any code other than 500 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        if (msg.getCode() == 500) {
            // 刷新计划单列表
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_home;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Flags the layout as refreshing before the first request, and starts from the layout's
        // own first page number, so this load and later onRefresh and onLoadMore calls count pages
        // the same way.
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());
    }

    @Override
    public void initView() {
        // Creates the statusLayout that loadOrders switches to empty or error, so this has to run
        // before any load is made.
        this.initStatusLayout(BaseFragment.StatusType.DEFAULT_STATUS, mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The gap between rows is 6 dp converted to pixels for the screen's density and drawn in
        // the background colour.
        RecycleViewDivider recycleViewDivider =
                new RecycleViewDivider(getContext(), RecyclerView.VERTICAL, DpUtil.dp2px(getContext(), 6.0F),
                        getResources().getColor(R.color.common_color_bg));
        mRecyclerView.addItemDecoration(recycleViewDivider);
        adapter = new SelectPlanAdapter(getContext(), orderList, false);
        mRecyclerView.setAdapter(adapter);
        // The refresh layout receives the same list and adapter instances the RecyclerView uses,
        // not copies.
        mRefreshLayout.dataList = orderList;
        mRefreshLayout.dataAdapter = adapter;

        // 设置轮播图
        bannerList = new ArrayList<BannerBean>();
        bannerList.add(new BannerBean("https://tenfei04.cfp.cn/creative/vcg/veer/800water/veer-311858238.jpg"));
        bannerList.add(new BannerBean("https://tenfei05.cfp.cn/creative/vcg/veer/800water/veer-308791749.jpg"));
        mADBanner.isAutoPlay(true);
        mADBanner.setIndicatorGravity(com.youth.banner.BannerConfig.CENTER);
        mADBanner.setBannerAnimation(com.youth.banner.Transformer.Default);
        // 5000 ms, so the banner moves to the next slide every five seconds.
        mADBanner.setDelayTime(5000);//轮播时间长度
        mADBanner.setImages(bannerList);
        //根据项目需求重新写banader图片展示类继承 实现父类方法即可
        mADBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back each element given to setImages as path, so this cast
                // holds only while bannerList contains BannerBean objects.
                String picPath = ((BannerBean) path).getAd_image_path();
                Glide.with(context).load(picPath).into(imageView);
            }
        });
        // start() comes last because it builds the slides from the images, loader and options set
        // above.
        mADBanner.start();
    }

    @Override
    public void initListener() {
        mADBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() { public void OnBannerClick(int position) {} });
        // Refresh and load-more share loadOrders; the only difference between them is the page
        // number the layout passes in.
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
        // Set here, after initView has created the adapter, so the rows act on this fragment's
        // activity and refresh this fragment's layout.
        adapter.listener = planActions(getActivity(), mRefreshLayout);
    }

    /** The plan rows' actions, for this list and PlanManagerActivity's; a status change refreshes the given layout. */
    public static SelectPlanAdapter.OrderActionListener planActions(final FragmentActivity activity, final MySmartRefreshLayout refreshLayout) {
        // 分配、完成、取消、使用二维码、使用链接
        return new SelectPlanAdapter.OrderActionListener() {
            @Override
            public void showDetail(SelfHashMap<String, Object> data) {
                // When isClick() reports false the tap is dropped and no screen opens; the same
                // check guards most actions below.
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // showDetail and editPlan both open CreatPlanActivity for the row's orderId;
                // editPlan goes through startWithOrderMode with true as its extra argument.
                CreatPlanActivity.startWithOrder(activity, data.getInteger("orderId"));
            }

            @Override
            public void editPlan(SelfHashMap<String, Object> data) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                CreatPlanActivity.startWithOrderMode(activity, data.getInteger("orderId"), true);
            }

            @Override
            public void qrSendCar(SelfHashMap<String, Object> data) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // The whole row map is serialized to JSON and passed on, so the next screen
                // receives every field of the row, not just its id.
                QRAllotCoodActivity.start(activity, JsonUtil.toJson(data));
            }

            @Override
            public void orderSendCar(SelfHashMap<String, Object> data) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                PlanSendCarActivity.start(activity, JsonUtil.toJson(data));
            }

            @Override
            public void closePlan(final SelfHashMap<String, Object> data) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // No request is made when the dialog opens; only onConfirm with check true sends
                // the status change, and cancelling leaves the order as it was.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.cancelText = "取消";
                confirmDialog.confirmText = "确定";
                confirmDialog.message = "是否需要操作此计划？";
                confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean check) {
                        if (!check) {
                            return;
                        }
                        // closePlan sends status 0 for this order, confirmFinish sends 3 and
                        // confirmAssign sends 2, all through updateOrderStatus.
                        updateOrderStatus(activity, refreshLayout, data.getInteger("orderId"), 0);
                    }
                };
                confirmDialog.show();
            }

            @Override
            public void confirmFinish(final SelfHashMap<String, Object> data) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.cancelText = "取消";
                confirmDialog.confirmText = "确定";
                confirmDialog.message = "是否需要操作此计划？";
                confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean check) {
                        if (!check) {
                            return;
                        }
                        updateOrderStatus(activity, refreshLayout, data.getInteger("orderId"), 3);
                    }
                };
                confirmDialog.show();
            }

            @Override
            public void confirmAssign(final SelfHashMap<String, Object> data) {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.cancelText = "取消";
                confirmDialog.confirmText = "确定";
                confirmDialog.message = "确定指派并生效此计划吗？";
                confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean check) {
                        if (!check) {
                            return;
                        }
                        updateOrderStatus(activity, refreshLayout, data.getInteger("orderId"), 2);
                    }
                };
                confirmDialog.show();
            }
        };
    }

    @OnClick({R.id.iv_message, R.id.tv_carmanage_home, R.id.tv_goodsmanage_home, R.id.tv_signin_home, R.id.tv_locationquery_home, R.id.tv_more})
    public void onClick(View view) {
        // A single debounce check guards all six buttons before the switch on the view id.
        if (!NoDoubleClickUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_message:
                ToastUtils.showToast(getActivity(), "暂未开放");
                break;
            case R.id.tv_more:
                // Uses the same order-find permission flag that loadOrders checks before listing
                // orders.
                if (Constant.mPreManager.getUserPower().getOrderFindStatus()) {
                    PlanManagerActivity.start(getActivity());
                } else {
                    ToastUtils.showToast(getActivity(), "暂无查看权限");
                }
                break;
            case R.id.tv_signin_home:
                // A user whose role id is 15 gets a toast and never reaches CreatPlanActivity.
                if (Constant.mPreManager.getRoleId() == 15) {
                    ToastUtils.showToast(getActivity(), "不允许创建");
                    return;
                }
                CreatPlanActivity.startCreate(getActivity());
                break;
            case R.id.tv_carmanage_home:
                CarSourceActivity.start(getActivity());
                break;
            case R.id.tv_goodsmanage_home:
                GoodsSourceActivity.start(getActivity());
                break;
            case R.id.tv_locationquery_home:
                LocationCheckActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 查询单列表
     */
    public final void loadOrders(int pageIndex) {
        // Without order-find permission no request is made. The layout is finished with closeHeaderOrFooter() and
        // the empty state is shown, matching the onEmpty path.
        if (!Constant.mPreManager.getUserPower().getOrderFindStatus()) {
            mRefreshLayout.closeHeaderOrFooter();
            statusLayout.showEmpty();
            return;
        }

        HttpParams httpParams = new HttpParams();
        // orderStatus is fixed at 2, so only orders in that status are requested; page is the
        // layout's page index and rows its page size, so page 1 with a page size of 10 asks for
        // the first ten orders.
        httpParams.put("orderStatus", 2);
        httpParams.put("page", pageIndex);
        httpParams.put("rows", mRefreshLayout.getPageNum());

        com.lzy.okgo.request.GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>> request =
                new com.lzy.okgo.request.GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(
                        "http://api.example/order/v1/order/list").params(httpParams);
        request.execute(new ListJsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(getActivity(),
                true) {
            @Override
            public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response,
                                  String msg) {
                // Unlike the other three callbacks, this one does not call closeHeaderOrFooter
                // itself; it passes the layout, the status view and the shared orderList to
                // ReturnUtil.manageSuccess.
                ReturnUtil.manageSuccess(getActivity(), response, mRefreshLayout, statusLayout, orderList);
            }

            @Override
            public void onEmpty(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response,
                                String msg) {
                // Every non-success outcome calls closeHeaderOrFooter(). An empty result shows the
                // empty state, while onError and onFail both show the error state.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayout.showEmpty();
            }

            @Override
            public void onError(String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayout.showError();
            }

            @Override
            public void onFail(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayout.showError();
            }
        });
    }

    /*
     * 改变单的状态
     * */
    public static void updateOrderStatus(FragmentActivity activity, MySmartRefreshLayout refreshLayout, int orderId, int status) {
        // Static so that planActions can call it from any activity without a fragment instance;
        // closePlan on order 42, for example, posts orderId 42 with orderStatus 0.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        httpParams.put("orderStatus", status);

        PostRequest<QueryMsg<SelfHashMap<String, Object>>> request =
                new PostRequest<QueryMsg<SelfHashMap<String, Object>>>(
                        "http://api.example/order/v1/order/update/logistics").params(httpParams);
        // The refresh layout is passed into OrderStatusCallback together with the activity.
        request.execute(new OrderStatusCallback(refreshLayout, activity, true));
    }

    public void setOnSelectIdListener(OnSelectIdListener listener) {}
}
