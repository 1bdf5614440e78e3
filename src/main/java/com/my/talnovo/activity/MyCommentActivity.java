/*
 * Lists the user's shipment evaluations as multi-line text rows. initView sets up the adapter, the
 * list and the status view before initData sends its request. The callback appends one row per
 * evaluation and shows the empty state when none arrive.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;

import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import talnovo.common.base.BaseActivity;

/** 我的评价: the evaluations of the signed-in user's shipments, newest first; none shows the empty status. */
public class MyCommentActivity extends BaseActivity {
    /**
     * Filled only by the evaluation callback and never cleared.
     */
    public ArrayAdapter<String> commentAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCommentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("我的评价");
        commentAdapter = new ArrayAdapter<>(this, R.layout.item_text);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(commentAdapter);
        initStatusView(ViewStatus.NORMAL_STATUS, listView);
    }

    @Override
    public void initData() {
        new GetRequest<QueryMsg<ListResult<SelfHashMap<String, Object>>>>("http://api.example/order/v1/tmsShippingEvaluate/list")
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        for (SelfHashMap<String, Object> comment : response.body().getData().getList()) {
                            // Each row has three lines: the first holds the shipping code and the
                            // score followed by 分 (code "S1" with score "5" gives "S1  5分"), the
                            // second the evaluation text, and the third the creation time.
                            commentAdapter.add(comment.getAllString("shippingCode") + "  " + comment.getAllString("evaluateScore")
                                    + "分\n" + comment.getAllString("evaluateContent") + "\n" + comment.getAllString("createTime"));
                        }
                        // This check runs after the loop, so the empty state appears only when the
                        // server returned no evaluations.
                        if (commentAdapter.isEmpty()) statusView.showEmpty();
                    }
                });
    }
}
