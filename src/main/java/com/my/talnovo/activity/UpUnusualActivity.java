/*
 * Shows one shipping order, passed in as JSON, and lets the user report it as an exception with a
 * chosen reason and a remark. initView parses the order and creates an empty exception-type list;
 * initData then fills the read-only address, order, driver and goods views and either adds one
 * fixed exception type or requests the types from the server. The confirm button opens a
 * ConfirmDialog. On confirm, the type stored as the tag of tcvBankSelect's title view and the
 * remark text are posted with the order's identifying fields, and ReportExceptionCallback handles
 * the reply. start packs the JSON under the "orderBean" key that initView reads back.
 */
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

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import talnovo.callback.CodeTableCallback;
import talnovo.callback.ReportExceptionCallback;
import talnovo.common.base.BaseActivity;
import app.common.widget.dialog.ConfirmDialog;
import talnovo.common.view.select.CodeBean;
import app.shared.core.common.view.table.TableCellsRow;

import java.util.ArrayList;
import java.util.List;

public class UpUnusualActivity extends BaseActivity {

    /**
     * The bound view fields are public because UpUnusualActivity_ViewBinding assigns them directly
     * and sets them back to null in unbind.
     */
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.srv_apply_time)
    public MyShowRowView srvApplyTime;
    @BindView(R.id.srv_carcood)
    public MyShowRowView srvCarcood;
    @BindView(R.id.srv_driver_name)
    public MyShowRowView srvDriverName;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    /**
     * Holds the exception-type choices; the chosen type is read back as an int from the tag of its
     * title value view when the report is sent.
     */
    @BindView(R.id.tcv_bank_select)
    public TableCarCoodView tcvBankSelect;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.srv_order_no)
    public MyShowRowView srvOrderNo;
    /**
     * Prefilled with the order's shipping description; whatever text it holds on confirm is sent
     * as the exception description.
     */
    @BindView(R.id.irv_remark)
    public MyInputRowView rvCommentDetail;

    /**
     * Parsed in initView; initData fills nothing while this is null.
     */
    public OrderBean order;
    /**
     * The first row is a five-column header and each goods item adds one more row; initData
     * appends to this list and nothing here clears it.
     */
    public List<TableCellsRow> goodsRows = new ArrayList<>();
    /**
     * Created in initView, so initData must run after initView or the add below has no list to
     * write to.
     */
    public List<CodeBean> exceptionTypes;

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
        return R.layout.acitivty_unusual_detail;
    }

    @Override
    public void initView() {
        initTitleBar();
        titleBar.setTitle("异常上报");
        // Expects the JSON string that start stores under "orderBean".
        order = new Gson().fromJson(getIntent().getExtras().getString("orderBean"), OrderBean.class);
        exceptionTypes = new ArrayList<>();
    }

    @Override
    public void initData() {
        if (order != null) {
            // Status -5 gets a single local type with code 7, set straight into the selector with
            // no request. Any other status asks the server for code table type 5, and
            // CodeTableCallback receives this activity for the reply.
            if (order.getShippingStatus() == -5) {
                exceptionTypes.add(new CodeBean("预付异常", 7));
                tcvBankSelect.setData(exceptionTypes, true);
            } else {
                new GetRequest("http://api.example/order/v1/pub/getCodeTable")
                        .params("codeTableType", 5).execute(new CodeTableCallback(this, this, false));
            }
            tvInfoSend.setText(order.getShippingLoadProvince() + " " + order.getShippingLoadCity());
            tvAddrSend.setText(order.getShippingLoadAddress());
            tvInfoEnd.setText(order.getShippingUnloadProvince() + " " + order.getShippingUnloadCity());
            tvAddrEnd.setText(order.getShippingUnloadAddress());
            srvPlanNo.setValue(order.getOrderCode());
            srvOrderNo.setValue(order.getShippingCode());
            srvCarcood.setValue(order.getShippingCarCode());
            // Name and mobile are joined with one space into a single value row.
            srvDriverName.setValue(order.getShippingDriverName() + " " + order.getShippingDriverMobile());
            srvApplyTime.setValue(order.getCreateTime());
            rvCommentDetail.setValue(order.getShippingDesc());
            goodsRows.add(new TableCellsRow("货物名称", true, false,
                    "单位", true, false,
                    "总数量", true, false,
                    "待配量", true, false,
                    "运费单价", true, false));
            List<TmsShippingGoodsListBean> beans = order.getTmsShippingGoodsList();
            // Each goods item gives name, unit, settlement quantity and waiting quantity, plus the
            // order-level unit price repeated on every row; the numbers go through
            // TextUtil.getDouble first.
            for (TmsShippingGoodsListBean bean : beans)
                goodsRows.add(new TableCellsRow(bean.getGoodsName(), bean.getGoodsSettlementUnit(), TextUtil.getDouble(bean.getGoodsSettlementQty()),
                        TextUtil.getDouble(bean.getGoodsWaitQty()), TextUtil.getDouble(order.getShippingSettlementUnitprice())));
            mGoodsMsg.setData(goodsRows);
        }
    }

    /**
     * order must be the JSON form of an OrderBean, since initView parses it with Gson.
     */
    public static void start(Activity activity, String order) {
        Intent intent = new Intent(activity, UpUnusualActivity.class);
        intent.putExtra("orderBean", order);
        activity.startActivity(intent);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "确定要置为异常吗？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            // No tag means no reason was picked. The user gets a toast, the method
                            // returns and no request is sent.
                            Object selectType = tcvBankSelect.getTitlevalueView().getTag();
                            if (selectType == null) {
                                showToast("请选择异常原因");
                                return;
                            }
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("orderId", order.getOrderId());
                            httpParams.put("orderCode", order.getOrderCode());
                            httpParams.put("shippingId", order.getShippingId());
                            httpParams.put("shippingCode", order.getShippingCode());
                            httpParams.put("shippingCarCode", order.getShippingCarCode());
                            httpParams.put("shippingDriverMobile", order.getShippingDriverMobile());
                            httpParams.put("shippingDriverId", order.getShippingDriverId());
                            httpParams.put("shippingDriverName", order.getShippingDriverName());
                            httpParams.put("groupId", order.getGroupId());
                            // Sends the order's current status so the status before the exception
                            // goes with the report.
                            httpParams.put("shippingBeforeStatus", order.getShippingStatus());
                            httpParams.put("shippingCreateTime", order.getCreateTime());
                            // The tag is unboxed to int, so whatever sets it must store an
                            // Integer.
                            httpParams.put("shippingExceptionType", (int) tcvBankSelect.getTitlevalueView().getTag());
                            httpParams.put("shippingExceptionDesc", ViewUtil.getViewString(rvCommentDetail.getValueView()));
                            // The activity is passed twice to ReportExceptionCallback along with
                            // true, the same pattern the other callbacks here use.
                            new PostRequest("http://api.example/order/v1/tmsShipping/reportException").params(httpParams)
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
