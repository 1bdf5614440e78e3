/*
 * Connects the tab bar, list and refresh layout of FaceDispatchFragment by view id, and nulls them
 * on unbind, so the fragment must not use those fields after unbinding.
 */
package com.my.talnovo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.my.talnovo.R;
import com.my.talnovo.common.view.MySmartRefreshLayout;

/** Binds the tabs, list and refresh layout of FaceDispatchFragment. */
public class FaceDispatchFragment_ViewBinding implements Unbinder {
    public FaceDispatchFragment target;

    public FaceDispatchFragment_ViewBinding(FaceDispatchFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated layout or holds a view of
        // another type, so a layout change fails here instead of at first use.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FaceDispatchFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
