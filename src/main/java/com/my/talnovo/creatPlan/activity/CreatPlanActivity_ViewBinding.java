/*
 * Fills CreatPlanActivity's view fields from a root view and routes clicks on six views to the
 * activity's onViewClicked, following ButterKnife's Unbinder contract. The constructor must run
 * once the layout is in place, since every lookup is required. unbind must run at most once, and
 * it clears every field and listener set here so the activity holds no view from the old layout.
 * Between the two calls, target is the only link back to the activity, and the six saved views are
 * kept only so their listeners can be removed.
 */
package com.my.talnovo.creatPlan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.MyEditText;
import com.my.talnovo.common.view.PersonRowView;
import com.my.talnovo.common.view.tableview.TableCarCoodView;
import com.my.talnovo.common.view.tableview.TableRowView;
import com.my.talnovo.view.MyLinearLayout;
import com.my.talnovo.view.MyRelativeLayout;

/**
 * Each field the constructor writes has a matching null in unbind. Adding a binding means adding
 * both, or the view outlives the layout.
 */
public class CreatPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and uses that to refuse a second call.
   */
  public CreatPlanActivity target;

  /**
   * The views that got click listeners, held only so unbind can detach them; the other bound views
   * need no such step.
   */
  public View tvSubmitView;
  public View rvOutpeopleView;
  public View tvCheckOutpeopleView;
  public View tvClearOutpeopleView;
  public View tvSendOpenaddressView;
  public View tvEndOpenaddressView;

  /**
   * source is the root searched for every id. The anonymous listeners below capture the final
   * target, which is why unbind must remove them.
   */
  public CreatPlanActivity_ViewBinding(final CreatPlanActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted text is used only in that message.
    target.allInputPlan = Utils.findRequiredViewAsType(source, R.id.allInput_plan, "field 'allInputPlan'", MyLinearLayout.class);
    target.allGoodTypePlan = Utils.findRequiredViewAsType(source, R.id.allgoodType_plan, "field 'allGoodTypePlan'", MyLinearLayout.class);
    // These price rows, like every field typed as TableRowView, get that class's focus control,
    // numeric scope and text listener.
    target.tcvSendAllprice = Utils.findRequiredViewAsType(source, R.id.rv_send_allprice, "field 'tcvSendAllprice'", TableRowView.class);
    target.tcvPlanAllprice = Utils.findRequiredViewAsType(source, R.id.rv_plan_allprice, "field 'tcvPlanAllprice'", TableRowView.class);
    // Looked up as a plain View first so the same object can be saved for unbind and given a
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted after
    // the previous click has run. Its flag is shared by all such listeners, so a fast double tap,
    // even across two of these views, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in one method, which receives the pressed view and can tell the
        // six apart by it.
        target.onViewClicked(p0);
      }
    });
    // These TableRowView fields are set straight from their ids. Visibility plays no part, so a
    // hidden row is still found as long as it is in the layout.
    target.rvGroupnameDetail = Utils.findRequiredViewAsType(source, R.id.rv_groupname_detail, "field 'rvGroupnameDetail'", TableRowView.class);
    target.rvPathName = Utils.findRequiredViewAsType(source, R.id.rv_pathname_detail, "field 'rvPathName'", TableRowView.class);
    target.rvGoodsName = Utils.findRequiredViewAsType(source, R.id.rv_goodsname_detail, "field 'rvGoodsName'", TableRowView.class);
    target.rvWeightPlan = Utils.findRequiredViewAsType(source, R.id.rv_weight_plan, "field 'rvWeightPlan'", TableRowView.class);
    target.rvAddWeightPlan = Utils.findRequiredViewAsType(source, R.id.rv_addweight_plan, "field 'rvAddWeightPlan'", TableRowView.class);
    // These rows are TableCarCoodView pickers. Binding only finds them; the activity still has to
    // give each one its items.
    target.tcvPlanUnit = Utils.findRequiredViewAsType(source, R.id.tcv_plan_unit, "field 'tcvPlanUnit'", TableCarCoodView.class);
    target.tcvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tcv_goods_unit, "field 'tcvGoodsUnit'", TableCarCoodView.class);
    target.tcvSendType = Utils.findRequiredViewAsType(source, R.id.tcv_send_type, "field 'tcvSendType'", TableCarCoodView.class);
    target.tcvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tcv_goods_classify, "field 'tcvGoodsClassify'", TableCarCoodView.class);
    target.tcvSendClassify = Utils.findRequiredViewAsType(source, R.id.tcv_send_classify, "field 'tcvSendClassify'", TableCarCoodView.class);
    target.tcvSendUnitprice = Utils.findRequiredViewAsType(source, R.id.rv_send_unitprice, "field 'tcvSendUnitprice'", TableRowView.class);
    // rv_outpeople is both a field and a click source, so it goes the same two-step way as
    // tv_submit.
    view = Utils.findRequiredView(source, R.id.rv_outpeople, "field 'rvOutPeople' and method 'onViewClicked'");
    target.rvOutPeople = Utils.castView(view, R.id.rv_outpeople, "field 'rvOutPeople'", PersonRowView.class);
    rvOutpeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Titles and texts for the two addresses are bound as fields only; their open buttons are
    // bound for clicks further down.
    target.mSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'mSendTitle'", TextView.class);
    target.mEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'mEndTitle'", TextView.class);
    target.mSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'mSendAddress'", TextView.class);
    target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mEndAddress'", TextView.class);
    // cbSourceSquare and the other checkboxes are plain fields. No checked-change listener is
    // added here, so any reaction to them is set up by the activity.
    target.cbSourceSquare = Utils.findRequiredViewAsType(source, R.id.cb_source_square, "field 'cbSourceSquare'", CheckBox.class);
    target.tcvEnterAccount = Utils.findRequiredViewAsType(source, R.id.tcv_enter_account, "field 'tcvEnterAccount'", TableCarCoodView.class);
    // Typed as plain View, so any view class under rule_layout passes the type check.
    target.mInRuleLayout = Utils.findRequiredViewAsType(source, R.id.rule_layout, "field 'mInRuleLayout'", View.class);
    target.cbCaptainPlan = Utils.findRequiredViewAsType(source, R.id.cb_captain_plan, "field 'cbCaptainPlan'", CheckBox.class);
    target.mCbOilSwich = Utils.findRequiredViewAsType(source, R.id.cb_oil_swich, "field 'mCbOilSwich'", CheckBox.class);
    // MyRelativeLayout and MyLinearLayout fields need that class or a subclass in the layout, or
    // the type check throws.
    target.mRlOilRatio = Utils.findRequiredViewAsType(source, R.id.rl_oil_ratio, "field 'mRlOilRatio'", MyRelativeLayout.class);
    // MyEditText fields: a layout that puts a plain EditText here fails the type check at bind
    // time, not later.
    target.mEtOilRatio = Utils.findRequiredViewAsType(source, R.id.et_oil_ratio, "field 'mEtOilRatio'", MyEditText.class);
    target.tcvInsurance = Utils.findRequiredViewAsType(source, R.id.tcv_insurance, "field 'tcvInsurance'", TableRowView.class);
    target.mCbInsurance = Utils.findRequiredViewAsType(source, R.id.cb_insurance_rule, "field 'mCbInsurance'", CheckBox.class);
    target.tvSquareTitle = Utils.findRequiredViewAsType(source, R.id.tv_square_title, "field 'tvSquareTitle'", TextView.class);
    target.llDeductLayout = Utils.findRequiredViewAsType(source, R.id.ll_deduct_layout, "field 'llDeductLayout'", LinearLayout.class);
    target.cbDeductType = Utils.findRequiredViewAsType(source, R.id.cb_deduct_type, "field 'cbDeductType'", CheckBox.class);
    target.tcvDeductPrice = Utils.findRequiredViewAsType(source, R.id.tcv_deduct_price, "field 'tcvDeductPrice'", TableRowView.class);
    // tcvCaptainAccount, like tcvEnterAccount, is a picker whose pick sits on its value view's
    // tag, where TableCarCoodView stores it.
    target.tcvCaptainAccount = Utils.findRequiredViewAsType(source, R.id.tcv_captain_account, "field 'tcvCaptainAccount'", TableCarCoodView.class);
    target.rlCountyRule = Utils.findRequiredViewAsType(source, R.id.rl_county_rule, "field 'rlCountyRule'", MyRelativeLayout.class);
    // The group and its three buttons are bound separately, so the activity can read the checked
    // id and also reach each button directly.
    target.radioCountyRule = Utils.findRequiredViewAsType(source, R.id.radio_county_rule, "field 'radioCountyRule'", RadioGroup.class);
    target.radioCounty1 = Utils.findRequiredViewAsType(source, R.id.radio_county1, "field 'radioCounty1'", RadioButton.class);
    target.radioCounty2 = Utils.findRequiredViewAsType(source, R.id.radio_county2, "field 'radioCounty2'", RadioButton.class);
    target.radioCounty3 = Utils.findRequiredViewAsType(source, R.id.radio_county3, "field 'radioCounty3'", RadioButton.class);
    // The field rlLoseRule takes the view with id rl_reicve_rule; renaming either side means
    // changing this line too.
    target.rlLoseRule = Utils.findRequiredViewAsType(source, R.id.rl_reicve_rule, "field 'rlLoseRule'", MyRelativeLayout.class);
    target.cbLoseRule = Utils.findRequiredViewAsType(source, R.id.cb_lose_rule, "field 'cbLoseRule'", CheckBox.class);
    target.rlLosedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.rl_losedifferamount_plan, "field 'rlLosedifferamountPlan'", MyRelativeLayout.class);
    target.tvLosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_losegoodsprice_plan, "field 'tvLosegoodspricePlan'", TextView.class);
    target.etLosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.et_losegoodsprice_plan, "field 'etLosegoodspricePlan'", MyEditText.class);
    target.tvUnitlosegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_unitlosegoodsprice_plan, "field 'tvUnitlosegoodspricePlan'", TextView.class);
    // Like the county group, each service group is bound together with its buttons.
    target.radioLosevalueService = Utils.findRequiredViewAsType(source, R.id.radio_losevalue_service, "field 'radioLosevalueService'", RadioGroup.class);
    target.radioLosevalue1 = Utils.findRequiredViewAsType(source, R.id.radio_losevalue1, "field 'radioLosevalue1'", RadioButton.class);
    target.radioLosevalue2 = Utils.findRequiredViewAsType(source, R.id.radio_losevalue2, "field 'radioLosevalue2'", RadioButton.class);
    target.tvUnitlosedifferCreatplan = Utils.findRequiredViewAsType(source, R.id.tv_unitlosediffer_creatplan, "field 'tvUnitlosedifferCreatplan'", TextView.class);
    target.etLosedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.et_losedifferamount_plan, "field 'etLosedifferamountPlan'", MyEditText.class);
    target.rlRiseRule = Utils.findRequiredViewAsType(source, R.id.rl_rise_rule, "field 'rlRiseRule'", MyRelativeLayout.class);
    target.cbRiseRule = Utils.findRequiredViewAsType(source, R.id.cb_rise_rule, "field 'cbRiseRule'", CheckBox.class);
    target.rlRisedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.rl_risedifferamount_plan, "field 'rlRisedifferamountPlan'", MyRelativeLayout.class);
    target.tvRisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_risegoodsprice_plan, "field 'tvRisegoodspricePlan'", TextView.class);
    target.etRisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.et_risegoodsprice_plan, "field 'etRisegoodspricePlan'", MyEditText.class);
    target.tvUnitrisegoodspricePlan = Utils.findRequiredViewAsType(source, R.id.tv_unitrisegoodsprice_plan, "field 'tvUnitrisegoodspricePlan'", TextView.class);
    target.radioRisevalueService = Utils.findRequiredViewAsType(source, R.id.radio_risevalue_service, "field 'radioRisevalueService'", RadioGroup.class);
    target.radioRisevalue1 = Utils.findRequiredViewAsType(source, R.id.radio_risevalue1, "field 'radioRisevalue1'", RadioButton.class);
    target.radioRisevalue2 = Utils.findRequiredViewAsType(source, R.id.radio_risevalue2, "field 'radioRisevalue2'", RadioButton.class);
    target.tvUnitrisedifferCreatplan = Utils.findRequiredViewAsType(source, R.id.tv_unitrisediffer_creatplan, "field 'tvUnitrisedifferCreatplan'", TextView.class);
    target.etRisedifferamountPlan = Utils.findRequiredViewAsType(source, R.id.et_risedifferamount_plan, "field 'etRisedifferamountPlan'", MyEditText.class);
    // cbCutOtherprice, llCutOtherPrice, radioCutOtherPrice and tcvCutValue are separate fields.
    // Binding ties none of them together, so any showing or hiding driven by the checkbox is the
    // activity's job.
    target.cbCutOtherprice = Utils.findRequiredViewAsType(source, R.id.cb_cut_otherprice, "field 'cbCutOtherprice'", CheckBox.class);
    target.llCutOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_cut_other_price, "field 'llCutOtherPrice'", LinearLayout.class);
    target.radioCutOtherPrice = Utils.findRequiredViewAsType(source, R.id.radio_cutOtherPrice, "field 'radioCutOtherPrice'", RadioGroup.class);
    target.tcvCutValue = Utils.findRequiredViewAsType(source, R.id.tcv_cut_value, "field 'tcvCutValue'", TableRowView.class);
    target.tcvShippingOtherDeduct = Utils.findRequiredViewAsType(source, R.id.tcv_shipping_otherdeduct, "field 'tcvShippingOtherDeduct'", TableRowView.class);
    // Payment rows: each rl container and its checkbox or radio group are bound as a pair.
    target.rlPayMentRule = Utils.findRequiredViewAsType(source, R.id.rl_payment_rule, "field 'rlPayMentRule'", MyRelativeLayout.class);
    target.cbPaymentRule = Utils.findRequiredViewAsType(source, R.id.cb_payment_rule, "field 'cbPaymentRule'", CheckBox.class);
    target.rlPayMentCheck = Utils.findRequiredViewAsType(source, R.id.rl_paymentcheck, "field 'rlPayMentCheck'", MyRelativeLayout.class);
    target.cbPaymentCheck = Utils.findRequiredViewAsType(source, R.id.cb_payment_check, "field 'cbPaymentCheck'", CheckBox.class);
    target.rlPayMentClasses = Utils.findRequiredViewAsType(source, R.id.rl_paymentclass, "field 'rlPayMentClasses'", MyRelativeLayout.class);
    target.radioPaymentClass = Utils.findRequiredViewAsType(source, R.id.radio_paymentClass, "field 'radioPaymentClass'", RadioGroup.class);
    target.tcvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tcv_payment_value, "field 'tcvPaymentValue'", TableRowView.class);
    // The repeat, finance and update-number rows follow the same container-plus-checkbox pattern.
    target.rlRepeatOrder = Utils.findRequiredViewAsType(source, R.id.rl_repeat_order, "field 'rlRepeatOrder'", MyRelativeLayout.class);
    target.cbRepeatOrder = Utils.findRequiredViewAsType(source, R.id.cb_repeat_order, "field 'cbRepeatOrder'", CheckBox.class);
    target.rlFinanceOrder = Utils.findRequiredViewAsType(source, R.id.rl_finance_order, "field 'rlFinanceOrder'", MyRelativeLayout.class);
    target.cbFinanceCheck = Utils.findRequiredViewAsType(source, R.id.cb_finance_check, "field 'cbFinanceCheck'", CheckBox.class);
    target.rlUpDateNumber = Utils.findRequiredViewAsType(source, R.id.rl_update_ordernumber, "field 'rlUpDateNumber'", MyRelativeLayout.class);
    target.cbUpdateNumber = Utils.findRequiredViewAsType(source, R.id.cb_update_ordernumber, "field 'cbUpdateNumber'", CheckBox.class);
    target.rlNotCount = Utils.findRequiredViewAsType(source, R.id.rl_not_count, "field 'rlNotCount'", MyRelativeLayout.class);
    // Uses com.my.talnovo.view.RadioGroup, written in full because android.widget.RadioGroup is
    // imported; the view in the layout must be of that class.
    target.radioNotCount = Utils.findRequiredViewAsType(source, R.id.radio_notCount, "field 'radioNotCount'", com.my.talnovo.view.RadioGroup.class);
    target.radioCountvalue1 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue1, "field 'radioCountvalue1'", RadioButton.class);
    target.radioCountvalue2 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue2, "field 'radioCountvalue2'", RadioButton.class);
    target.radioCountvalue3 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue3, "field 'radioCountvalue3'", RadioButton.class);
    target.radioCountvalue4 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue4, "field 'radioCountvalue4'", RadioButton.class);
    target.radioCountvalue5 = Utils.findRequiredViewAsType(source, R.id.radio_countvalue5, "field 'radioCountvalue5'", RadioButton.class);
    // tcvNotCount is a TableRowView, so any numeric cap on it comes from setScope called by the
    // activity.
    target.tcvNotCount = Utils.findRequiredViewAsType(source, R.id.tcv_not_count, "field 'tcvNotCount'", TableRowView.class);
    // Four checkboxes with no container rows bound alongside them.
    target.cbRailRule = Utils.findRequiredViewAsType(source, R.id.cb_rail_rule, "field 'cbRailRule'", CheckBox.class);
    target.cbEntireRule = Utils.findRequiredViewAsType(source, R.id.cb_entire_rule, "field 'cbEntireRule'", CheckBox.class);
    target.cbChangeCatTitleAble = Utils.findRequiredViewAsType(source, R.id.cb_changecattitleable, "field 'cbChangeCatTitleAble'", CheckBox.class);
    target.cbIsShowMoney = Utils.findRequiredViewAsType(source, R.id.cb_ishow_money, "field 'cbIsShowMoney'", CheckBox.class);
    // etIntervalTime is the last field binding; the lookups that follow exist only to attach click
    // listeners.
    target.etIntervalTime = Utils.findRequiredViewAsType(source, R.id.et_intervaltime, "field 'etIntervalTime'", MyEditText.class);
    // Bound for its click only. The activity has no field for tv_check_outpeople, yet the id must
    // still exist, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_check_outpeople, "method 'onViewClicked'");
    tvCheckOutpeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same click-only binding; after unbind this view, like the others, no longer reaches the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_clear_outpeople, "method 'onViewClicked'");
    tvClearOutpeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two address open buttons share onViewClicked with the rest, and the method tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_send_openaddress, "method 'onViewClicked'");
    tvSendOpenaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_openaddress, "method 'onViewClicked'");
    tvEndOpenaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; a second call throws.
   */
  @Override
  public void unbind() {
    // Works through a local copy because the field is cleared before the views are released.
    CreatPlanActivity target = this.target;
    // target doubles as the already-unbound marker: null means unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step threw, a retry would be refused rather than
    // repeated.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity keeps no
    // reference to views of the old layout.
    target.allInputPlan = null;
    target.allGoodTypePlan = null;
    target.tcvSendAllprice = null;
    target.tcvPlanAllprice = null;
    target.tvSubmit = null;
    target.rvGroupnameDetail = null;
    target.rvPathName = null;
    target.rvGoodsName = null;
    target.rvWeightPlan = null;
    target.rvAddWeightPlan = null;
    target.tcvPlanUnit = null;
    target.tcvGoodsUnit = null;
    target.tcvSendType = null;
    target.tcvGoodsClassify = null;
    target.tcvSendClassify = null;
    target.tcvSendUnitprice = null;
    target.rvOutPeople = null;
    target.mSendTitle = null;
    target.mEndTitle = null;
    target.mSendAddress = null;
    target.mEndAddress = null;
    target.cbSourceSquare = null;
    target.tcvEnterAccount = null;
    target.mInRuleLayout = null;
    target.cbCaptainPlan = null;
    target.mCbOilSwich = null;
    target.mRlOilRatio = null;
    target.mEtOilRatio = null;
    target.tcvInsurance = null;
    target.mCbInsurance = null;
    target.tvSquareTitle = null;
    target.llDeductLayout = null;
    target.cbDeductType = null;
    target.tcvDeductPrice = null;
    target.tcvCaptainAccount = null;
    target.rlCountyRule = null;
    target.radioCountyRule = null;
    target.radioCounty1 = null;
    target.radioCounty2 = null;
    target.radioCounty3 = null;
    target.rlLoseRule = null;
    target.cbLoseRule = null;
    target.rlLosedifferamountPlan = null;
    target.tvLosegoodspricePlan = null;
    target.etLosegoodspricePlan = null;
    target.tvUnitlosegoodspricePlan = null;
    target.radioLosevalueService = null;
    target.radioLosevalue1 = null;
    target.radioLosevalue2 = null;
    target.tvUnitlosedifferCreatplan = null;
    target.etLosedifferamountPlan = null;
    target.rlRiseRule = null;
    target.cbRiseRule = null;
    target.rlRisedifferamountPlan = null;
    target.tvRisegoodspricePlan = null;
    target.etRisegoodspricePlan = null;
    target.tvUnitrisegoodspricePlan = null;
    target.radioRisevalueService = null;
    target.radioRisevalue1 = null;
    target.radioRisevalue2 = null;
    target.tvUnitrisedifferCreatplan = null;
    target.etRisedifferamountPlan = null;
    target.cbCutOtherprice = null;
    target.llCutOtherPrice = null;
    target.radioCutOtherPrice = null;
    target.tcvCutValue = null;
    target.tcvShippingOtherDeduct = null;
    target.rlPayMentRule = null;
    target.cbPaymentRule = null;
    target.rlPayMentCheck = null;
    target.cbPaymentCheck = null;
    target.rlPayMentClasses = null;
    target.radioPaymentClass = null;
    target.tcvPaymentValue = null;
    target.rlRepeatOrder = null;
    target.cbRepeatOrder = null;
    target.rlFinanceOrder = null;
    target.cbFinanceCheck = null;
    target.rlUpDateNumber = null;
    target.cbUpdateNumber = null;
    target.rlNotCount = null;
    target.radioNotCount = null;
    target.radioCountvalue1 = null;
    target.radioCountvalue2 = null;
    target.radioCountvalue3 = null;
    target.radioCountvalue4 = null;
    target.radioCountvalue5 = null;
    target.tcvNotCount = null;
    target.cbRailRule = null;
    target.cbEntireRule = null;
    target.cbChangeCatTitleAble = null;
    target.cbIsShowMoney = null;
    target.etIntervalTime = null;

    // Listeners are removed as well as the references. Each one captured target, so a view that
    // lived on would otherwise keep the activity reachable and call onViewClicked on it.
    tvSubmitView.setOnClickListener(null);
    // Dropping the references after clearing the listeners lets the views go with the layout.
    tvSubmitView = null;
    rvOutpeopleView.setOnClickListener(null);
    rvOutpeopleView = null;
    tvCheckOutpeopleView.setOnClickListener(null);
    tvCheckOutpeopleView = null;
    tvClearOutpeopleView.setOnClickListener(null);
    tvClearOutpeopleView = null;
    tvSendOpenaddressView.setOnClickListener(null);
    tvSendOpenaddressView = null;
    tvEndOpenaddressView.setOnClickListener(null);
    tvEndOpenaddressView = null;
  }
}
