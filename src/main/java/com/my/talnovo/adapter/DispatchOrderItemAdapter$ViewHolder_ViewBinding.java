/*
 * Looks up each view of a DispatchOrderItemAdapter.ViewHolder in the inflated item layout by
 * resource id, checks its type and stores it in the holder's public fields, then clears those
 * fields again on unbind. The constructor does every lookup at once. unbind may run at most once
 * after construction, because a second call throws. The string passed to each lookup names the
 * field in the error raised when a required view is missing or has the wrong type.
 */
package com.my.talnovo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.MarqueeText;

public class DispatchOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DispatchOrderItemAdapter.ViewHolder target;

  /**
   * source is the item's root view and every lookup searches inside it, so all eighteen ids must
   * exist in the inflated layout; otherwise construction fails partway, and the fields assigned
   * before the failure stay set.
   */
  public DispatchOrderItemAdapter$ViewHolder_ViewBinding(DispatchOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrdernoItem = Utils.findRequiredViewAsType(source, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
    target.tvOrderstatueItem = Utils.findRequiredViewAsType(source, R.id.tv_orderstatue_item, "field 'tvOrderstatueItem'", TextView.class);
    target.rlOrderMessageItem = Utils.findRequiredViewAsType(source, R.id.rl_order_message_item, "field 'rlOrderMessageItem'", RelativeLayout.class);
    target.tvAddrStartItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
    target.ivAddressLineItem = Utils.findRequiredViewAsType(source, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
    target.tvAddrEndItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
    target.tvPathName = Utils.findRequiredViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", TextView.class);
    // Five of the fields are typed as MarqueeText, so the layout must declare those ids with that
    // view class for the type check to pass.
    target.tvPlannoValue = Utils.findRequiredViewAsType(source, R.id.tv_planno_value, "field 'tvPlannoValue'", MarqueeText.class);
    target.tvCarcoodValue = Utils.findRequiredViewAsType(source, R.id.tv_carcood_value, "field 'tvCarcoodValue'", MarqueeText.class);
    target.tvTrailerCarcoodHint = Utils.findRequiredViewAsType(source, R.id.tv_trailer_carcood_hint, "field 'tvTrailerCarcoodHint'", TextView.class);
    target.tvTrailerCarcoodValue = Utils.findRequiredViewAsType(source, R.id.tv_trailer_carcood_value, "field 'tvTrailerCarcoodValue'", MarqueeText.class);
    target.tvDrivernameValue = Utils.findRequiredViewAsType(source, R.id.tv_drivername_value, "field 'tvDrivernameValue'", MarqueeText.class);
    target.tvSendtimeValue = Utils.findRequiredViewAsType(source, R.id.tv_sendtime_value, "field 'tvSendtimeValue'", MarqueeText.class);
    target.tvUnusualItem = Utils.findRequiredViewAsType(source, R.id.tv_unusual_item, "field 'tvUnusualItem'", TextView.class);
    target.tvCarPathItem = Utils.findRequiredViewAsType(source, R.id.tv_carpath_item, "field 'tvCarPathItem'", TextView.class);
    target.tvOrderdetailItem = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_item, "field 'tvOrderdetailItem'", TextView.class);
    target.tvOrdersureItem = Utils.findRequiredViewAsType(source, R.id.tv_ordersure_item, "field 'tvOrdersureItem'", TextView.class);
    target.rlOrderdetail = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail, "field 'rlOrderdetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the holder can still be
    // reached for the nulling below.
    DispatchOrderItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the views be collected while the holder object lives on; a
    // field left out here would keep its view.
    target.tvOrdernoItem = null;
    target.tvOrderstatueItem = null;
    target.rlOrderMessageItem = null;
    target.tvAddrStartItem = null;
    target.ivAddressLineItem = null;
    target.tvAddrEndItem = null;
    target.tvPathName = null;
    target.tvPlannoValue = null;
    target.tvCarcoodValue = null;
    target.tvTrailerCarcoodHint = null;
    target.tvTrailerCarcoodValue = null;
    target.tvDrivernameValue = null;
    target.tvSendtimeValue = null;
    target.tvUnusualItem = null;
    target.tvCarPathItem = null;
    target.tvOrderdetailItem = null;
    target.tvOrdersureItem = null;
    target.rlOrderdetail = null;
  }
}
