/*
 * Connects PlanSendCarActivity to its layout. The constructor looks up each required view by id in
 * the source view and assigns it to the activity's public fields. It also attaches debouncing
 * click listeners to the car row, the driver row and the sure button, and each forwards the click
 * to onClick. unbind reverses this: it clears the fields, detaches the listeners, and drops the
 * activity reference so that a second call throws.
 */
package com.my.talnovo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableCarCoodView;
import com.my.talnovo.common.view.tableview.TableRowView;
import com.my.talnovo.common.view.tableview.TitleRowEditView;

/**
 * Butter Knife binding for PlanSendCarActivity. It assigns views by id to the target's fields and
 * routes clicks on the car row, the driver row and the sure button to onClick.
 */
public class PlanSendCarActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind. A null value here marks the binding as already
   * cleared.
   */
  public PlanSendCarActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have already been set to null.
   */
  public View viewTreCarSelect;

  public View viewTreDriverSelect;

  public View viewTvSure;

  public PlanSendCarActivity_ViewBinding(final PlanSendCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type. The quoted description names the field in that error.
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.irvSendweight = Utils.findRequiredViewAsType(source, R.id.irv_sendweight, "field 'irvSendweight'", MyInputRowView.class);
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", MyInputRowView.class);
    // The lookup and the cast are done in two steps because the same view is both stored in the
    // field and given a click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tre_car_select, "field 'treCarSelect' and method 'onClick'");
    target.treCarSelect = Utils.castView(view, R.id.tre_car_select, "field 'treCarSelect'", TitleRowEditView.class);
    viewTreCarSelect = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // being handled. onClick adds its own NoDoubleClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tre_driver_select, "field 'treDriverSelect' and method 'onClick'");
    target.treDriverSelect = Utils.castView(view, R.id.tre_driver_select, "field 'treDriverSelect'", TitleRowEditView.class);
    viewTreDriverSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are found and cast in a single step.
    target.rvPayMentDetail = Utils.findRequiredViewAsType(source, R.id.rv_payment_detail, "field 'rvPayMentDetail'", TableRowView.class);
    target.mCbWhoPay = Utils.findRequiredViewAsType(source, R.id.cb_who_pay_type, "field 'mCbWhoPay'", CheckBox.class);
    target.tcvCapTureSelect = Utils.findRequiredViewAsType(source, R.id.tcv_capture_select, "field 'tcvCapTureSelect'", TableCarCoodView.class);
    target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    // The sure button is bound last, in the same way as the two selection rows.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlanSendCarActivity target = this.target;
    // A second unbind on the same binding ends up here, because the first call already set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; any later access to
    // them inside the activity sees null.
    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.tvAllMoney = null;
    target.irvSendweight = null;
    target.irvRemark = null;
    target.treCarSelect = null;
    target.treDriverSelect = null;
    target.rvPayMentDetail = null;
    target.mCbWhoPay = null;
    target.tcvCapTureSelect = null;
    target.mGoodsMsg = null;
    target.mTvSure = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click listeners.
    viewTreCarSelect.setOnClickListener(null);
    viewTreCarSelect = null;
    viewTreDriverSelect.setOnClickListener(null);
    viewTreDriverSelect = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
