/*
 * Parses the shipment from its "orderBean" JSON extra, then shows the shipment and its unload bill
 * images through OrderDetailActivityNew. On confirm it posts the shipping id with the current
 * image paths. imagePaths is the list handed to showBills, and the confirm step reads that same
 * instance. So whatever showBills adds to or removes from it is exactly what gets sent.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.https.enpty.QueryMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.json.JsonUtil;
import talnovo.callback.ReuploadCallback;
import talnovo.common.base.BaseActivity;

/** 重新上传回单: shows the shipment's unload bill images (each can be removed) and sends the bill again. */
public class ReuploadAcvitity extends BaseActivity {
    public OrderBean order;
    /**
     * Must stay the one instance given to showBills. Assigning a new list here would cut the link
     * between the shown images and the uploaded paths.
     */
    public List<String> imagePaths = new ArrayList<>();

    public static void start(Activity activity, String orderJson) {
        Intent intent = new Intent(activity, ReuploadAcvitity.class);
        intent.putExtra("orderBean", orderJson);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reupload;
    }

    @Override
    public void initView() {
        titleBar.setTitle("重新上传回单");
        order = (OrderBean) JsonUtil.fromJson(getIntent().getStringExtra("orderBean"), OrderBean.class);
        OrderDetailActivityNew.showOrder(this, order);
        OrderDetailActivityNew.showBills(this, order, imagePaths, true);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths go as one comma-joined string: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg",
                // and an empty list sends an empty string.
                new PostRequest<QueryMsg<HashMap<String, Object>>>("http://api.example/order/v1/tmsShipping/reupload")
                        .params("shippingId", order.getShippingId())
                        .params("finishUnloadBill", TextUtils.join(",", imagePaths))
                        .execute(new ReuploadCallback(ReuploadAcvitity.this, ReuploadAcvitity.this, true));
            }
        });
    }
}
