/*
 * Shows a shipping order that is waiting for review and lets the user approve or reject it.
 * initView parses the order from the "orderBean" JSON extra and sets up a three-column image grid.
 * initData then fills the route, code, driver, weight, remark and payment rows, the goods table
 * and the image list from that order, so it relies on initView having run first. The tv_sure and
 * tv_close buttons each open a confirmation dialog. On confirm, the dialog calls
 * updateShippingStatus, which posts the order and shipping ids with status 0 to approve or -6 to
 * reject, along with the edited remark and freight total.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.bean.TmsShippingGoodsListBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableRowView;

import app.main.lib.adapter.ImageAdapter;
import app.main.lib.callback.ShippingUpdateCallback;
import talnovo.common.base.BaseActivity;
import app.shared.core.common.view.table.TableCellsRow;
import app.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/*
*   待审核
* */
public class WaitOrderActivity extends BaseActivity {
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.srv_order_no)
    public MyShowRowView srvOrderNo;
    @BindView(R.id.srv_carcood)
    public MyShowRowView srvCarcood;
    @BindView(R.id.srv_driver_name)
    public MyShowRowView srvDriverName;
    @BindView(R.id.srv_apply_time)
    public MyShowRowView srvApplyTime;
    @BindView(R.id.rv_payment_wait)
    public TableRowView trvPayment;
    @BindView(R.id.irv_sendweight)
    public MyInputRowView rvSendWeight;
    @BindView(R.id.irv_remark)
    public MyInputRowView rvCommentDetail;
    @BindView(R.id.tv_close)
    public TextView tvClose;

    @BindView(R.id.rl_pickup_layout)
    public RelativeLayout rlPickUpLayout;
    @BindView(R.id.rlv_image)
    public RecyclerView rlvImage;
    /**
     * Parsed in initView from the launch extra; Gson returns null for a null JSON string, and
     * initData then leaves every view at its layout defaults.
     */
    public OrderBean orderBean;

    public ImageAdapter imageAdapter;
    /**
     * The same list object is handed to imageAdapter, so initData only appends paths and notifies
     * the adapter instead of creating a new one.
     */
    public List<String> imagePaths = new ArrayList<>();
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;

    /**
     * Filled by initData with the header row first, then one row per goods item, and passed whole
     * to mGoodsMsg.
     */
    public List<TableCellsRow> goodsRows = new ArrayList<>();

    @Override
    public void initView() {
        initTitleBar();
        titleBar.setTitle("待审核");
        // The key matches the one launch writes; the value is the order already serialized as JSON
        // by the caller.
        orderBean = new Gson().fromJson(getIntent().getExtras().getString("orderBean"), OrderBean.class);

        int numCol = 3;
        // Images are laid out three to a grid row, so five load-bill images take two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, numCol);
        rlvImage.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter(this, imagePaths, false);
        rlvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {
        // When parsing yielded no order, the image section stays visible but empty.
        if (orderBean != null) {
            tvInfoSend.setText(orderBean.getShippingLoadProvince() + " " + orderBean.getShippingLoadCity());
            tvAddrSend.setText(orderBean.getShippingLoadAddress());

            tvInfoEnd.setText(orderBean.getShippingUnloadProvince() + " " + orderBean.getShippingUnloadCity());
            tvAddrEnd.setText(orderBean.getShippingUnloadAddress());

            srvPlanNo.setValue(orderBean.getOrderCode());
            srvOrderNo.setValue(orderBean.getShippingCode());
            srvCarcood.setValue(orderBean.getShippingCarCode());
            // Name and mobile are joined with a space; through Java string concatenation a null
            // part prints as "null".
            srvDriverName.setValue(orderBean.getShippingDriverName() + " " + orderBean.getShippingDriverMobile());
            srvApplyTime.setValue(orderBean.getCreateTime());
            rvSendWeight.setValue(TextUtil.getDouble(orderBean.getShippingFreightTotal()));
            rvCommentDetail.setValue(orderBean.getShippingDesc());
            trvPayment.setValue(TextUtil.getDouble(orderBean.getShippingAdvanceAmt()));

            // The header defines five columns, matching the five values each item row below
            // passes.
            goodsRows.add(new TableCellsRow("货物名称", true, false, "单位", true, false, "总数量", true, false, "待配量", true, false, "运费单价", true, false));
            // An empty goods list leaves only the header row.
            for (TmsShippingGoodsListBean bean : orderBean.getTmsShippingGoodsList()) {
                // The last column takes the order-level unit price, so every item row shows the
                // same freight price.
                goodsRows.add(new TableCellsRow(bean.getGoodsName(), bean.getGoodsSettlementUnit(), TextUtil.getDouble(bean.getGoodsSettlementQty()), TextUtil.getDouble(bean.getGoodsWaitQty()), TextUtil.getDouble(orderBean.getShippingSettlementUnitprice())));
            }

            mGoodsMsg.setData(goodsRows);

            // Comma-separated image paths, so "a.jpg,b.jpg" gives two images.
            String finishLoadBill = orderBean.getFinishLoadBill();
            // Without a load-bill string, the whole pickup image section is hidden rather than
            // shown empty.
            if (!TextUtils.isEmpty(finishLoadBill)) {
                String[] split = finishLoadBill.split(",");
                for (int i = 0; i < split.length; i++) {
                    imagePaths.add(split[i]);
                }
                // A single notify after the loop refreshes the grid once for all added paths.
                imageAdapter.notifyDataSetChanged();
            } else {
                rlPickUpLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callers must pass the order as JSON, because initView deserializes this extra with Gson into
     * OrderBean.
     */
    public static void launch(Activity activity, String orderBean) {
        Intent intent = new Intent(activity, WaitOrderActivity.class);
        intent.putExtra("orderBean", orderBean);
        activity.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Neither button sends anything directly; the request goes out from the dialog listener only
     * when confirmed is true, so cancelling leaves the order untouched.
     */
    @OnClick({R.id.tv_sure, R.id.tv_close})
    public void onClick(View view) {
        ConfirmDialog dialog;
        switch (view.getId()) {
            case R.id.tv_sure:
                dialog = new ConfirmDialog(this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "确定通过审核吗？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            // false selects approval, which updateShippingStatus sends as
                            // shippingStatus 0.
                            updateShippingStatus(WaitOrderActivity.this, orderBean.getOrderId(), orderBean.getShippingId(), false);
                        }
                    }
                };
                dialog.show();
                break;
            case R.id.tv_close:
                dialog = new ConfirmDialog(this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "您是否要取消审核？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            // true selects rejection, which updateShippingStatus sends as
                            // shippingStatus -6.
                            updateShippingStatus(WaitOrderActivity.this, orderBean.getOrderId(), orderBean.getShippingId(), true);
                        }

                    }
                };
                dialog.show();
                break;
        }
    }

    /**
     * Sends only when ViewUtil.isNull returns false for the freight total input; otherwise it
     * returns without a request or any feedback.
     */
    public static void updateShippingStatus(WaitOrderActivity activity, int orderId, int shippingId, boolean isFail) {
        if (!ViewUtil.isNull(activity.rvSendWeight.getValueView())) {
            HttpParams params = new HttpParams();
            if (isFail) {
                // For example, rejecting sends shippingStatus -6 and approving sends 0; all other
                // parameters are the same for both.
                params.put("shippingStatus", -6);
            } else {
                params.put("shippingStatus", 0);
            }
            params.put("shippingId", shippingId);
            params.put("orderId", orderId);
            // Remark and freight total are read from the input views at send time, so the user's
            // edits are sent, not the values loaded from orderBean.
            params.put("shippingDesc", ViewUtil.getViewString(activity.rvCommentDetail.getValueView()));
            params.put("shippingFreightTotal", ViewUtil.getViewString(activity.rvSendWeight.getValueView()));

            // isFail is passed on to ShippingUpdateCallback as well as being encoded in
            // shippingStatus, and the activity serves as two of the callback's arguments.
            OkGo.<QueryMsg<SelfHashMap<String, Object>>>post("http://api.example/order/v1/tmsShipping/update").params(params).execute(new ShippingUpdateCallback(activity, activity, true, isFail));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_wait_order;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
