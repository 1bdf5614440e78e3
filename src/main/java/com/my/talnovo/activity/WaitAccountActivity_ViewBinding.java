/*
 * Connects WaitAccountActivity's fields to its views. The constructor looks up four views by id
 * under the given root and stores them in the activity's fields, and unbind clears those fields
 * again. Each lookup throws if the id is absent or the view has another type, naming the field in
 * the message. unbind works once; a second call throws.
 */
package com.my.talnovo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.my.talnovo.R;
import com.my.talnovo.common.view.GraySquareEditext;
import com.my.talnovo.common.view.MySmartRefreshLayout;

/** Binds the search box, list, refresh layout and tabs of WaitAccountActivity. */
public class WaitAccountActivity_ViewBinding implements Unbinder {
    public WaitAccountActivity target;

    public WaitAccountActivity_ViewBinding(WaitAccountActivity target, View source) {
        this.target = target;

        target.searchEditext = Utils.findRequiredViewAsType(source, R.id.search_editext, "field 'searchEditext'", GraySquareEditext.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so this.target can be cleared first; a repeated unbind then fails at the
        // null check.
        WaitAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.searchEditext = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tabLayout = null;
    }
}
