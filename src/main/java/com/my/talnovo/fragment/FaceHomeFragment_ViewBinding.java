/*
 * Butter Knife view binding for FaceHomeFragment. The constructor finds the banner, list and
 * refresh layout in the inflated view, writes them into the fragment's fields, and routes clicks
 * on six buttons to the fragment's onClick through debouncing listeners. unbind undoes all of this
 * and can run only once.
 */
package com.my.talnovo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.talnovo.R;
import com.my.talnovo.common.view.MySmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    public FaceHomeFragment target;

    /**
     * Each clickable view is kept so unbind can detach the listener set on it.
     */
    public View viewMessage;
    public View viewCarManage;
    public View viewGoodsManage;
    public View viewSignin;
    public View viewLocationQuery;
    public View viewMore;

    public FaceHomeFragment_ViewBinding(final FaceHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
        viewMessage = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, and each handler passes the clicked view on so onClick can switch on its id.
        viewMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCarManage = Utils.findRequiredView(source, R.id.tv_carmanage_home, "method 'onClick'");
        viewCarManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewGoodsManage = Utils.findRequiredView(source, R.id.tv_goodsmanage_home, "method 'onClick'");
        viewGoodsManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSignin = Utils.findRequiredView(source, R.id.tv_signin_home, "method 'onClick'");
        viewSignin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewLocationQuery = Utils.findRequiredView(source, R.id.tv_locationquery_home, "method 'onClick'");
        viewLocationQuery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        viewMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before any other work makes a second unbind call throw instead of
        // running twice.
        this.target = null;

        // Drops the fragment's references to views that belong to the destroyed layout.
        target.mADBanner = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners hold the fragment.
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewCarManage.setOnClickListener(null);
        viewCarManage = null;
        viewGoodsManage.setOnClickListener(null);
        viewGoodsManage = null;
        viewSignin.setOnClickListener(null);
        viewSignin = null;
        viewLocationQuery.setOnClickListener(null);
        viewLocationQuery = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
