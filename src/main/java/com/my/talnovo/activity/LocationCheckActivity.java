/*
 * Looks up the check-in locations of a shipment by its shipping code. The screen opens either
 * empty, for a typed code, or with an OrderBean JSON extra; in the second case the code is filled
 * in and queried at once. query sends the code to the location-list request and leaves all
 * handling of the response to LocationCheckCallback, which receives this activity.
 * showLocationList is the static renderer that rebuilds the rows from location maps.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.bean.PathBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.ViewUtil;

import java.util.List;

import support.json.JsonUtil;
import talnovo.callback.LocationCheckCallback;
import talnovo.common.base.BaseActivity;

/** 位置查询: the check-in locations of a shipment, by its number (given, or typed). */
public class LocationCheckActivity extends BaseActivity {
    /**
     * The single input for the code: query reads it, and the order extra pre-fills it.
     */
    public EditText etShippingCode;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LocationCheckActivity.class));
    }

    public static void start(Activity activity, String orderJson) {
        Intent intent = new Intent(activity, LocationCheckActivity.class);
        intent.putExtra("orderBean", orderJson);
        activity.startActivity(intent);
    }

    /**
     * The method is static and takes the activity, so code outside the activity can render into
     * it. The list is cleared first, so each query replaces the rows instead of adding to them.
     */
    public static void showLocationList(LocationCheckActivity activity, List<SelfHashMap<String, Object>> locations) {
        LinearLayout list = activity.findViewById(R.id.ll_locations);
        list.removeAllViews();
        // An empty result shows the status_empty message and leaves the list cleared; the loop
        // below then adds nothing.
        if (locations.isEmpty()) {
            activity.showMessage(activity.getString(R.string.status_empty));
        }
        for (SelfHashMap<String, Object> location : locations) {
            TextView row = new TextView(activity);
            // These padding values are raw pixels, not dp.
            row.setPadding(24, 16, 24, 16);
            row.setText(location.getAllString("locationTime") + "  " + location.getAllString("locationAddress"));
            list.addView(row);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_check;
    }

    @Override
    public void initView() {
        titleBar.setTitle("位置查询");
        etShippingCode = findViewById(R.id.et_shipping_code);
        OrderBean order = (OrderBean) JsonUtil.fromJson(getIntent().getStringExtra("orderBean"), OrderBean.class);
        // Only a non-null OrderBean pre-fills the field and starts the query. Otherwise the user
        // types the code and taps query.
        if (order != null) {
            etShippingCode.setText(order.getShippingCode());
            query();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
    }

    public void query() {
        // No request is sent when ViewUtil.isNull judges the field empty.
        if (ViewUtil.isNull(etShippingCode)) {
            return;
        }
        // The response body is parsed as a QueryMsg of PathBean, and LocationCheckCallback handles
        // it entirely.
        new GetRequest<QueryMsg<PathBean>>("http://api.example/order/v1/tmsShipping/locationList")
                .params("shippingCode", ViewUtil.getViewString(etShippingCode))
                .execute(new LocationCheckCallback(this, this, true));
    }
}
