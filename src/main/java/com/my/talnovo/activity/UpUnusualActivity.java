package com.my.talnovo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.bean.TmsShippingGoodsListBean;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableCarCoodView;

import g.f.b.f_2;
import g.i.a.j.c_2;
import talnovo.callback.CodeTableCallback;
import talnovo.callback.ReportExceptionCallback;
import talnovo.common.base.BaseActivity;
import talnovo.common.view.dialog.ConfirmDialog;
import talnovo.common.view.select.CodeBean;
import talnovo.common.view.table.TableCellsBean;

import java.util.ArrayList;
import java.util.List;

public class UpUnusualActivity extends BaseActivity {

    @BindView
    public TextView tvAddrEnd;
    @BindView
    public TextView tvAddrSend;
    @BindView
    public MyShowRowView srvApplyTime;
    @BindView
    public MyShowRowView srvCarcood;
    @BindView
    public MyShowRowView srvDriverName;
    @BindView
    public TextView tvInfoEnd;
    @BindView
    public TextView tvInfoSend;
    @BindView
    public TableCarCoodView tcvBankSelect;
    @BindView
    public TableCellsInputView5 mGoodsMsg;
    @BindView
    public MyShowRowView srvPlanNo;
    @BindView
    public MyShowRowView srvOrderNo;
    @BindView
    public MyInputRowView rvCommentDetail;

    public OrderBean order;
    public List<TableCellsBean> goodsRows = new ArrayList<>();
    public List<CodeBean> exceptionTypes;

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_unusual_detail;
    }

    @Override
    public void initViews() {
        initTitleBar();
        titleBar.setTitle("异常上报");
        order = new f_2().a(getIntent().getExtras().getString("orderBean"), OrderBean.class);
        exceptionTypes = new ArrayList<>();
    }

    @Override
    public void loadData() {
        if (order != null) {
            if (order.getShippingStatus() == -5) {
                exceptionTypes.add(new CodeBean("预付异常", 7));
                tcvBankSelect.setData(exceptionTypes, true);
            } else {
                ((g.i.a.k.a) new g.i.a.k.a<>("http://api.example/order/v1/pub/getCodeTable")
                        .params("codeTableType", 5)).execute(new CodeTableCallback(this, this, false));
            }
            tvInfoSend.setText(order.getShippingLoadProvince() + " " + order.getShippingLoadCity());
            tvAddrSend.setText(order.getShippingLoadAddress());
            tvInfoEnd.setText(order.getShippingUnloadProvince() + " " + order.getShippingUnloadCity());
            tvAddrEnd.setText(order.getShippingUnloadAddress());
            srvPlanNo.setValue(order.getOrderCode());
            srvOrderNo.setValue(order.getShippingCode());
            srvCarcood.setValue(order.getShippingCarCode());
            srvDriverName.setValue(order.getShippingDriverName() + " " + order.getShippingDriverMobile());
            srvApplyTime.setValue(order.getCreateTime());
            rvCommentDetail.setValue(order.getShippingDesc());
            goodsRows.add(new TableCellsBean("货物名称", true, false,
                    "单位", true, false,
                    "总数量", true, false,
                    "待配量", true, false,
                    "运费单价", true, false));
            List<TmsShippingGoodsListBean> beans = order.getTmsShippingGoodsList();
            for (TmsShippingGoodsListBean bean : beans)
                goodsRows.add(new TableCellsBean(bean.getGoodsName(), bean.getGoodsSettlementUnit(), TextUtil.getDouble(bean.getGoodsSettlementQty()),
                        TextUtil.getDouble(bean.getGoodsWaitQty()), TextUtil.getDouble(order.getShippingSettlementUnitprice())));
            mGoodsMsg.setData(goodsRows);
        }
    }

    public static void start(Activity activity, String order) {
        Intent intent = new Intent(activity, UpUnusualActivity.class);
        intent.putExtra("orderBean", order);
        activity.startActivity(intent);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "确定要置为异常吗？";
                dialog.listener = new ConfirmDialog.OnDialogListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            OrderBean bundle = order;
                            Object selectType = tcvBankSelect.getTitlevalueView().getTag();
                            if (selectType == null) {
                                showToast("请选择异常原因");
                                return;
                            }
                            c_2 httpParams = new c_2();
                            httpParams.put("orderId", bundle.getOrderId());
                            httpParams.put("orderCode", bundle.getOrderCode());
                            httpParams.put("shippingId", bundle.getShippingId());
                            httpParams.put("shippingCode", bundle.getShippingCode());
                            httpParams.put("shippingCarCode", bundle.getShippingCarCode());
                            httpParams.put("shippingDriverMobile", bundle.getShippingDriverMobile());
                            httpParams.put("shippingDriverId", bundle.getShippingDriverId());
                            httpParams.put("shippingDriverName", bundle.getShippingDriverName());
                            httpParams.put("groupId", bundle.getGroupId());
                            httpParams.put("shippingBeforeStatus", bundle.getShippingStatus());
                            httpParams.put("shippingCreateTime", bundle.getCreateTime());
                            httpParams.put("shippingExceptionType", (int) tcvBankSelect.getTitlevalueView().getTag());
                            httpParams.put("shippingExceptionDesc", ViewUtil.getViewString(rvCommentDetail.getValueView()));
                            ((g.i.a.k.b_2) new g.i.a.k.b_2<>("http://api.example/order/v1/tmsShipping/reportException").params(httpParams))
                                    .execute(new ReportExceptionCallback(UpUnusualActivity.this, UpUnusualActivity.this, true));
                        }
                    }
                };
                dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
