/*
 * Connects a SelectPlanAdapter.ViewHolder to the views of one inflated row, and later disconnects
 * it. The constructor fills each of the holder's 23 view fields by looking up an id inside the row
 * and checking the view's type. unbind clears the same fields again. The holder's constructor
 * reaches this class through ButterKnife, so the fields listed here must match the holder's
 * @BindView fields and the ids in the row layout.
 */
package com.my.talnovo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.my.talnovo.R;

import butterknife.internal.Utils;

public class SelectPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind. Null means the bindings were already
   * cleared.
   */
  public SelectPlanAdapter.ViewHolder target;

  /**
   * Runs on the UI thread right after the row is inflated. Each lookup searches only inside
   * source. A missing id, or a view of another type under that id, makes findRequiredViewAsType
   * throw IllegalStateException with the quoted field description. The row therefore fails when it
   * is created, not later through a null field.
   */
  @UiThread
  public SelectPlanAdapter$ViewHolder_ViewBinding(SelectPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrdernoItem = Utils.findRequiredViewAsType(source, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
    target.tvTimeItem = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tvTimeItem'", TextView.class);
    target.tvAddrStartItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
    // This is the only ImageView in the list. If the layout puts a different view type under this
    // id, the typed lookup throws.
    target.ivAddressLineItem = Utils.findRequiredViewAsType(source, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
    target.tvAddrEndItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
    target.tvPathName = Utils.findRequiredViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_planname_homeitem, "field 'tvPlanName'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_ordersource_name, "field 'tvOrderSource'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_allamount_item, "field 'tvAllAmount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_item, "field 'tvUnit'", TextView.class);
    target.tvWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_waitnum_item, "field 'tvWaitNum'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2_item, "field 'tvUnit2'", TextView.class);
    target.tvImaginary = Utils.findRequiredViewAsType(source, R.id.tv_imaginary1, "field 'tvImaginary'", TextView.class);
    target.llButtonLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_button_layout1, "field 'llButtonLayout1'", LinearLayout.class);
    target.llButtonLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_button_layout2, "field 'llButtonLayout2'", LinearLayout.class);
    target.tvClosePlan = Utils.findRequiredViewAsType(source, R.id.tv_close_plan, "field 'tvClosePlan'", TextView.class);
    target.tvEditPlan = Utils.findRequiredViewAsType(source, R.id.tv_edit_plan, "field 'tvEditPlan'", TextView.class);
    target.tvSurePlan = Utils.findRequiredViewAsType(source, R.id.tv_sure_plan, "field 'tvSurePlan'", TextView.class);
    target.tvDetailPlan = Utils.findRequiredViewAsType(source, R.id.tv_detail_plan, "field 'tvDetailPlan'", TextView.class);
    target.tvQrSendcarItem = Utils.findRequiredViewAsType(source, R.id.tv_qr_sendcar_item, "field 'tvQrSendcarItem'", TextView.class);
    target.tvOrderSendcarItem = Utils.findRequiredViewAsType(source, R.id.tv_order_sendcar_item, "field 'tvOrderSendcarItem'", TextView.class);
    // Looked up as ProgressBar because SelectPlanAdapter calls setProgress on this field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pgb_progress_homeitem, "field 'progressBar'", ProgressBar.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.tv_ordertype_item1, "field 'mOrderType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so this.target can be cleared before the holder's own
    // fields are.
    SelectPlanAdapter.ViewHolder target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views. After this,
    // SelectPlanAdapter must not touch these fields until the holder is bound again.
    target.tvOrdernoItem = null;
    target.tvTimeItem = null;
    target.tvAddrStartItem = null;
    target.ivAddressLineItem = null;
    target.tvAddrEndItem = null;
    target.tvPathName = null;
    target.tvPlanName = null;
    target.tvOrderSource = null;
    target.tvAllAmount = null;
    target.tvUnit = null;
    target.tvWaitNum = null;
    target.tvUnit2 = null;
    target.tvImaginary = null;
    target.llButtonLayout1 = null;
    target.llButtonLayout2 = null;
    target.tvClosePlan = null;
    target.tvEditPlan = null;
    target.tvSurePlan = null;
    target.tvDetailPlan = null;
    target.tvQrSendcarItem = null;
    target.tvOrderSendcarItem = null;
    target.progressBar = null;
    target.mOrderType = null;
  }
}
