/*
 * Loads one shipment by id and fills the detail layout with it. showOrder and showBills are static
 * so other screens using the same layout can reuse them; PickUpActivity calls showOrder with the
 * order it was given. The success callback stores the shipment in order, the reupload button
 * serialises it for ReuploadAcvitity, and onRestart loads it again.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.bean.TmsShippingGoodsListBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.net.callback.JsonCallback;
import app.main.lib.adapter.ImageAdapter;
import app.shared.core.common.view.table.TableCellsRow;
import support.json.JsonUtil;
import talnovo.common.base.BaseActivity;

/** 运单详情: loads the shipment by id and shows it; its unload bill (回单), if any, can be sent again in ReuploadAcvitity. */
public class OrderDetailActivityNew extends BaseActivity {
    /**
     * Null until the first load succeeds; the reupload click serialises whatever this holds at
     * that moment.
     */
    public OrderBean order;

    /**
     * The id travels as an int extra; initData reads it back with a default of 0.
     */
    public static void start(Activity activity, int shippingId) {
        Intent intent = new Intent(activity, OrderDetailActivityNew.class);
        intent.putExtra("shippingId", shippingId);
        activity.startActivity(intent);
    }

    /** Fills the shipment rows of layout_order_info (route, numbers, car, driver, goods). */
    public static void showOrder(Activity activity, OrderBean order) {
        ((TextView) activity.findViewById(R.id.tv_info_send)).setText(order.getShippingLoadProvince() + " " + order.getShippingLoadCity());
        ((TextView) activity.findViewById(R.id.tv_addr_send)).setText(order.getShippingLoadAddress());
        ((TextView) activity.findViewById(R.id.tv_info_end)).setText(order.getShippingUnloadProvince() + " " + order.getShippingUnloadCity());
        ((TextView) activity.findViewById(R.id.tv_addr_end)).setText(order.getShippingUnloadAddress());
        ((MyShowRowView) activity.findViewById(R.id.srv_plan_no)).setValue(order.getOrderCode());
        ((MyShowRowView) activity.findViewById(R.id.srv_order_no)).setValue(order.getShippingCode());
        ((MyShowRowView) activity.findViewById(R.id.srv_carcood)).setValue(order.getShippingCarCode());
        ((MyShowRowView) activity.findViewById(R.id.srv_driver_name)).setValue(order.getShippingDriverName() + " " + order.getShippingDriverMobile());
        ((MyShowRowView) activity.findViewById(R.id.srv_apply_time)).setValue(order.getCreateTime());
        // The header row with the column labels comes first, followed by one row per goods item.
        List<TableCellsRow> rows = new ArrayList<>();
        rows.add(new TableCellsRow("货物名称", true, false, "单位", true, false, "总数量", true, false,
                "待配量", true, false, "运费单价", true, false));
        for (TmsShippingGoodsListBean bean : order.getTmsShippingGoodsList()) {
            // Every goods row repeats the shipment's settlement unit price; all quantities pass
            // through TextUtil.getDouble before display.
            rows.add(new TableCellsRow(bean.getGoodsName(), bean.getGoodsSettlementUnit(), TextUtil.getDouble(bean.getGoodsSettlementQty()),
                    TextUtil.getDouble(bean.getGoodsWaitQty()), TextUtil.getDouble(order.getShippingSettlementUnitprice())));
        }
        ((TableCellsInputView5) activity.findViewById(R.id.tci_goods_message)).setData(rows);
    }

    /** Fills the paths with the shipment's unload bill images and shows them in the rlv_image grid. */
    public static void showBills(Activity activity, OrderBean order, List<String> paths, boolean editable) {
        // finishUnloadBill is a comma-separated string of paths, so "a.jpg,b.jpg" adds two
        // entries. TextUtils.isEmpty treats both null and "" as no bills.
        if (!TextUtils.isEmpty(order.getFinishUnloadBill())) {
            // The paths are appended rather than replaced, so the caller's list may already hold
            // entries.
            paths.addAll(Arrays.asList(order.getFinishUnloadBill().split(",")));
        }
        RecyclerView rlvImage = activity.findViewById(R.id.rlv_image);
        // The grid shows three images per row.
        rlvImage.setLayoutManager(new GridLayoutManager(activity, 3));
        // editable is passed straight to ImageAdapter; this screen passes false.
        rlvImage.setAdapter(new ImageAdapter(activity, paths, editable));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        titleBar.setTitle("运单详情");
    }

    @Override
    public void initData() {
        // When the extra is missing, 0 is sent as the shippingId.
        new GetRequest<QueryMsg<OrderBean>>("http://api.example/order/v1/tmsShipping/get")
                .params("shippingId", getIntent().getIntExtra("shippingId", 0))
                .execute(new JsonCallback<QueryMsg<OrderBean>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<OrderBean>> response, String msg) {
                        order = response.body().getData();
                        showOrder(OrderDetailActivityNew.this, order);
                        ((MyShowRowView) findViewById(R.id.srv_freight_total)).setValue(TextUtil.getDouble(order.getShippingFreightTotal()));
                        ((MyShowRowView) findViewById(R.id.srv_total_amt)).setValue(TextUtil.getDouble(order.getShippingTotalAmt()));
                        // A new empty list is passed on every load, so reloads don't pile up old
                        // paths.
                        showBills(OrderDetailActivityNew.this, order, new ArrayList<String>(), false);
                        // The bill section is hidden when the shipment has no bill string.
                        findViewById(R.id.ll_bill).setVisibility(TextUtils.isEmpty(order.getFinishUnloadBill()) ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_reupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The currently loaded shipment is passed on as JSON.
                ReuploadAcvitity.start(OrderDetailActivityNew.this, JsonUtil.toJson(order));
            }
        });
    }

    /** Back from ReuploadAcvitity: the shipment is read again, so the bill shows as sent. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // initData refills every view from the fresh response, and showBills builds a new adapter
        // each time.
        initData();
    }
}
