/*
 * Connects CreatAddressActivity's annotated fields to views in the inflated layout. It routes
 * clicks on the region row, the clear button and the next button to onViewClicked. Each required
 * lookup fails with the quoted field description when the id is missing or the view has another
 * type. The three clickable views are kept so unbind can remove their listeners. unbind clears the
 * target's fields and may run only once.
 */
package com.my.talnovo.creatPlan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.CustomEditText;
import com.my.talnovo.common.view.EditTextPhone;

public class CreatAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  public CreatAddressActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  public View rlCitiesView;
  public View clearView;
  public View nextView;

  public CreatAddressActivity_ViewBinding(final CreatAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvLianxiRen = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiRen'", TextView.class);
    target.etPeopleAddress = Utils.findRequiredViewAsType(source, R.id.et_people_address, "field 'etPeopleAddress'", CustomEditText.class);
    target.etPhonenumAddress = Utils.findRequiredViewAsType(source, R.id.et_phonenum_address, "field 'etPhonenumAddress'", EditTextPhone.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber_address, "field 'etIdNumber'", CustomEditText.class);
    // The view is looked up once, then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.rl_cities_address, "field 'rlCitiesAddress' and method 'onViewClicked'");
    target.rlCitiesAddress = Utils.castView(view, R.id.rl_cities_address, "field 'rlCitiesAddress'", RelativeLayout.class);
    rlCitiesView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailaddressAddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress_address, "field 'etDetailaddressAddress'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_clear_address, "field 'cbClearAddress' and method 'onViewClicked'");
    target.cbClearAddress = Utils.castView(view, R.id.cb_clear_address, "field 'cbClearAddress'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCitiesAddress = Utils.findRequiredViewAsType(source, R.id.tv_cities_address, "field 'mCitiesAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allGoodtypePlan = Utils.findRequiredViewAsType(source, R.id.all_goodtype_plan, "field 'allGoodtypePlan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreatAddressActivity target = this.target;
    // A second unbind throws instead of failing silently on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvLianxiRen = null;
    target.etPeopleAddress = null;
    target.etPhonenumAddress = null;
    target.etIdNumber = null;
    target.rlCitiesAddress = null;
    target.etDetailaddressAddress = null;
    target.cbClearAddress = null;
    target.mCitiesAddress = null;
    target.tvNext = null;
    target.allGoodtypePlan = null;

    // Removing the listeners ends each view's reference to the target through the click handler.
    rlCitiesView.setOnClickListener(null);
    rlCitiesView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
