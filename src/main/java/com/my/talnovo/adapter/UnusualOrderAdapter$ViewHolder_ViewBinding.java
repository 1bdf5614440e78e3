/*
 * Fills one UnusualOrderAdapter.ViewHolder from a row view. Fifteen views are looked up by id and
 * cast to their field types, including four MarqueeText value lines. unbind sets every one of them
 * back to null. Any missing or mistyped id throws during construction, so the row layout must
 * contain all fifteen. A binding unbinds once; a second call throws.
 */
package com.my.talnovo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.MarqueeText;

/** Assigns the bound fields of one UnusualOrderAdapter.ViewHolder from its item view. */
public class UnusualOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UnusualOrderAdapter.ViewHolder target;

  @UiThread
  public UnusualOrderAdapter$ViewHolder_ViewBinding(UnusualOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call pairs a layout id with a holder field and its class. Adding a view to the holder
    // means adding a line here and a matching null in unbind.
    target.tvOrdernoItem = Utils.findRequiredViewAsType(source, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
    target.tvOrderstatueItem = Utils.findRequiredViewAsType(source, R.id.tv_orderstatue_item, "field 'tvOrderstatueItem'", TextView.class);
    target.tvAddrStartItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
    target.ivAddressLineItem = Utils.findRequiredViewAsType(source, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
    target.dingweidian = Utils.findRequiredViewAsType(source, R.id.dingweidian, "field 'dingweidian'", TextView.class);
    target.tvAddrEndItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
    target.rlOrderMessageItem = Utils.findRequiredViewAsType(source, R.id.rl_order_message_item, "field 'rlOrderMessageItem'", RelativeLayout.class);
    target.tvPlannoValue = Utils.findRequiredViewAsType(source, R.id.tv_planno_value, "field 'tvPlannoValue'", MarqueeText.class);
    // The cast requires the layout to declare these ids as MarqueeText or a subclass of it.
    target.tvCarcoodValue = Utils.findRequiredViewAsType(source, R.id.tv_carcood_value, "field 'tvCarcoodValue'", MarqueeText.class);
    target.tvDrivernameValue = Utils.findRequiredViewAsType(source, R.id.tv_drivername_value, "field 'tvDrivernameValue'", MarqueeText.class);
    target.tvUnusualmessageValue = Utils.findRequiredViewAsType(source, R.id.tv_unusualmessage_value, "field 'tvUnusualmessageValue'", MarqueeText.class);
    target.tvRecoverItem = Utils.findRequiredViewAsType(source, R.id.tv_recover_item, "field 'tvRecoverItem'", TextView.class);
    target.tvSureunusualItem = Utils.findRequiredViewAsType(source, R.id.tv_sureunusual_item, "field 'tvSureunusualItem'", TextView.class);
    target.tvOrderdetailItem = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_item, "field 'tvOrderdetailItem'", TextView.class);
    target.rlOrderdetail = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail, "field 'rlOrderdetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields, so the check below catches a
    // repeated unbind.
    UnusualOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same order, releasing the row's
    // views.
    target.tvOrdernoItem = null;
    target.tvOrderstatueItem = null;
    target.tvAddrStartItem = null;
    target.ivAddressLineItem = null;
    target.dingweidian = null;
    target.tvAddrEndItem = null;
    target.rlOrderMessageItem = null;
    target.tvPlannoValue = null;
    target.tvCarcoodValue = null;
    target.tvDrivernameValue = null;
    target.tvUnusualmessageValue = null;
    target.tvRecoverItem = null;
    target.tvSureunusualItem = null;
    target.tvOrderdetailItem = null;
    target.rlOrderdetail = null;
  }
}
