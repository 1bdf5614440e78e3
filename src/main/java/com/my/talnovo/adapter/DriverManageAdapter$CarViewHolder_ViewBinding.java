/*
 * Fills one DriverManageAdapter.CarViewHolder from its item view. A CircleImage header, three
 * TextViews and a RelativeLayout are looked up by id and cast, and unbind releases them.
 * Construction fails at once if any id is missing or has a different view class. Calling unbind
 * twice throws.
 */
package com.my.talnovo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.talnovo.R;
import com.my.talnovo.common.view.CircleImage;

/** Assigns the bound fields of one DriverManageAdapter.CarViewHolder from its item view. */
public class DriverManageAdapter$CarViewHolder_ViewBinding implements Unbinder {
  public DriverManageAdapter.CarViewHolder target;

  @UiThread
  public DriverManageAdapter$CarViewHolder_ViewBinding(DriverManageAdapter.CarViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.driverNum = Utils.findRequiredViewAsType(source, R.id.driver_num, "field 'driverNum'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    // The field llDetailLayout is bound to id ll_detail, so the two names differ; renaming either
    // side means changing this line.
    target.llDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetailLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DriverManageAdapter.CarViewHolder target = this.target;
    // target is cleared before the fields, so this binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.driverNum = null;
    target.driverPhone = null;
    target.llDetailLayout = null;
  }
}
