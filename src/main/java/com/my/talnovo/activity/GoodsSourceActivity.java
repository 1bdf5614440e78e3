/*
 * Lists open plans (orderPlanStatus 1) as inflated rows in a LinearLayout. Each row has a
 * description from RobBillsActivity.describe, a tappable contact line and a take button. The
 * contact line carries the mobile number as its view tag, and the shared CallPhoneListener reads
 * that tag to confirm and dial. The take button hands the whole plan map, as JSON, to
 * RobBillsActivity. initData only appends rows, so onRestart empties the container before calling
 * it again.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import app.common.widget.dialog.ConfirmDialog;
import support.json.JsonUtil;
import talnovo.callback.DialPhoneListener;
import talnovo.common.base.BaseActivity;

/** 货源 (a home tab shortcut): the plans on the goods square; call the loading contact, or take one (抢单). */
public class GoodsSourceActivity extends BaseActivity {

    /** The phone button of a row (the number is its tag): asks, then DialPhoneListener dials. */
    public static class CallPhoneListener implements View.OnClickListener {
        /**
         * The context used to build the confirm dialog, passed in by the creator; here that is the
         * activity itself.
         */
        public final Activity activity;

        public CallPhoneListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The number comes from the clicked view's tag, so one instance of this listener
            // serves every row; the tag must be a String for the cast below.
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.cancelText = "取消";
            confirmDialog.confirmText = "拨打";
            confirmDialog.message = "拨打电话 " + v.getTag() + "？";
            confirmDialog.listener = new DialPhoneListener(this, (String) v.getTag());
            confirmDialog.show();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GoodsSourceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_source;
    }

    @Override
    public void initView() {
        titleBar.setTitle("货源");
    }

    /** Shown again (e.g. after 抢单): the square is asked again, so a taken plan leaves the list. */
    @Override
    protected void onRestart() {
        super.onRestart();
        ((LinearLayout) findViewById(R.id.ll_goods_source)).removeAllViews();
        // This runs only after the container has been emptied, so the fresh rows don't stack under
        // the earlier ones.
        initData();
    }

    @Override
    public void initData() {
        // orderPlanStatus 1 limits the query to plans on the square. Unlike PlanManagerActivity,
        // no page or rows parameters are sent.
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/order/v1/order/list")
                .params("orderPlanStatus", 1)
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        LinearLayout list = findViewById(R.id.ll_goods_source);
                        // A single listener is shared by all rows because it reads the number from
                        // whichever view was clicked.
                        CallPhoneListener callPhone = new CallPhoneListener(GoodsSourceActivity.this);
                        for (SelfHashMap<String, Object> plan : response.body().getData().getList()) {
                            // The row is inflated with the container as parent but attachToRoot
                            // false, so its layout params match a LinearLayout; it is added
                            // explicitly at the end of the loop.
                            View row = getLayoutInflater().inflate(R.layout.item_goods_source, list, false);
                            ((TextView) row.findViewById(R.id.tv_plan_info)).setText(RobBillsActivity.describe(plan));
                            TextView phone = row.findViewById(R.id.tv_call_phone);
                            phone.setText(plan.getAllString("orderLoadContacter") + " " + plan.getAllString("orderLoadContactMobile"));
                            // The tag holds only the mobile, not the contact name shown in the
                            // text, so the dialog and the dialer get a bare number.
                            phone.setTag(plan.getAllString("orderLoadContactMobile"));
                            phone.setOnClickListener(callPhone);
                            row.findViewById(R.id.tv_rob_bills).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The plan map is serialised to JSON so it can travel as an
                                    // intent extra; each anonymous listener captures its own row's
                                    // plan from the for-each.
                                    RobBillsActivity.start(GoodsSourceActivity.this, JsonUtil.toJson(plan));
                                }
                            });
                            list.addView(row);
                        }
                    }
                });
    }
}
