/*
 * Connects EndAddressListFragment's list and refresh layout to its fields by view id, and clears
 * them again on unbind.
 */
package com.my.talnovo.creatPlan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.MySmartRefreshLayout;

public class EndAddressListFragment_ViewBinding implements Unbinder {
  public EndAddressListFragment target;

  public EndAddressListFragment_ViewBinding(EndAddressListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or holds a view of another type, so
    // a layout mismatch fails here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EndAddressListFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
