/*
 * Wraps the pull-to-refresh layout with a classic load-more footer and turns each pull into a page
 * number. The screen sets dataList to the list it shows and registers an
 * OnMyRefreshLoadMoreListener. Each refresh or load more first sets isRefresh, then asks getStart
 * for the page and passes that page on.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/** A SmartRefreshLayout that holds its list and adapter and counts pages: refresh asks page 1, load more the next. */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    public interface OnMyRefreshLoadMoreListener {
        void onRefresh(RefreshLayout refreshLayout, int page);

        void onLoadMore(RefreshLayout refreshLayout, int page);
    }

    public List dataList;
    public RecyclerView.Adapter dataAdapter;
    public boolean isRefresh = true;

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshFooter(new ClassicsFooter(context));
    }

    public void setOnMyRefreshLoadMoreListener(final OnMyRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh is set before getStart reads it. The screen can also read isRefresh
                // when the reply arrives to choose between replacing and appending rows.
                setIsRefresh(true);
                listener.onRefresh(refreshLayout, getStart());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                setIsRefresh(false);
                listener.onLoadMore(refreshLayout, getStart());
            }
        });
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /** The page to ask for: 1 on refresh, else the page after the rows already listed. */
    public int getStart() {
        // dataList must be set before a load more. With 20 rows listed, 20 / 10 + 1 asks for page
        // 3.
        return isRefresh ? 1 : dataList.size() / getPageNum() + 1;
    }

    /** Rows per page. */
    public int getPageNum() {
        return 10;
    }
}
