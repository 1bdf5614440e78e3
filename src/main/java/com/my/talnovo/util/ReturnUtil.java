/*
 * Turns a successful paged list reply into list and widget updates for a MySmartRefreshLayout.
 * Callers must have set the layout's isRefresh flag and dataAdapter, because they decide whether
 * the page replaces or extends the list and what gets notified.
 */
package com.my.talnovo.util;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.my.talnovo.common.view.StatusView;

import app.common.net.model.ListResult;

import java.util.List;

/** Puts a page reply into a refresh layout's list. */
public class ReturnUtil {
    /**
     * A refresh replaces the list, a load-more appends to it; then the adapter is told, the refresh
     * or load-more ends, loading more stops once the list holds the total, and an empty list shows
     * the empty status.
     */
    public static <T> void manageSuccess(Activity activity, Response<QueryMsg<ListResult<T>>> response,
                                         MySmartRefreshLayout refreshLayout, StatusView statusView, List<T> list) {
        ListResult<T> result = response.body().getData();
        // isRefresh is read as it stands when the reply arrives, so it must already be set for
        // this request.
        if (refreshLayout.isRefresh) {
            list.clear();
        }
        list.addAll(result.getList());
        refreshLayout.dataAdapter.notifyDataSetChanged();
        // One path serves both gestures, so both are finished and whichever was running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: with a total of 25 and pages of 10, the third load brings the list to 25, so 25
        // < 25 is false and load-more is turned off.
        refreshLayout.setEnableLoadMore(list.size() < result.getTotal());
        if (list.isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }

    /**
     * Passes every argument unchanged to manageSuccess.
     */
    public static <T> void manageOrder(Activity activity, Response<QueryMsg<ListResult<T>>> response,
                                       MySmartRefreshLayout refreshLayout, StatusView statusView, List<T> list) {
        manageSuccess(activity, response, refreshLayout, statusView, list);
    }
}
