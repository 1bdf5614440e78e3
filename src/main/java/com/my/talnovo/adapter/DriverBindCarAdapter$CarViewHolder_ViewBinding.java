/*
 * Connects one DriverBindCarAdapter.CarViewHolder to its item view. The constructor finds the head
 * image, three text lines and the check box by id and assigns them to the holder, and unbind nulls
 * them again. A lookup throws when an id is absent or its view is not of the expected class. Each
 * binding object supports exactly one unbind.
 */
package com.my.talnovo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.CircleImage;

/** Assigns the bound fields of one DriverBindCarAdapter.CarViewHolder from its item view. */
public class DriverBindCarAdapter$CarViewHolder_ViewBinding implements Unbinder {
  public DriverBindCarAdapter.CarViewHolder target;

  @UiThread
  public DriverBindCarAdapter$CarViewHolder_ViewBinding(DriverBindCarAdapter.CarViewHolder target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message for a missing or mistyped view.
    target.clDriverHead = Utils.findRequiredViewAsType(source, R.id.cl_driver_head, "field 'clDriverHead'", CircleImage.class);
    target.tvCarcoodDriver = Utils.findRequiredViewAsType(source, R.id.tv_carcood_driver, "field 'tvCarcoodDriver'", TextView.class);
    target.tvCartypeDriver = Utils.findRequiredViewAsType(source, R.id.tv_cartype_driver, "field 'tvCartypeDriver'", TextView.class);
    target.tvDrivernumDriver = Utils.findRequiredViewAsType(source, R.id.tv_drivernum_driver, "field 'tvDrivernumDriver'", TextView.class);
    target.cbCheckBindcar = Utils.findRequiredViewAsType(source, R.id.cb_check_bindcar, "field 'cbCheckBindcar'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DriverBindCarAdapter.CarViewHolder target = this.target;
    // The local copy lets the holder's fields still be cleared after this.target has been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDriverHead = null;
    target.tvCarcoodDriver = null;
    target.tvCartypeDriver = null;
    target.tvDrivernumDriver = null;
    target.cbCheckBindcar = null;
  }
}
