/*
 * Butter Knife view binding for FaceMineFragment. The constructor finds the three text views and
 * the debug row in the inflated layout, stores them in the fragment's fields, and routes clicks on
 * seven rows to the fragment's onClick through debouncing listeners. unbind clears the fields,
 * detaches every listener and drops the stored views; a second call throws because target is
 * already null.
 */
package com.my.talnovo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.talnovo.R;
import com.my.talnovo.common.view.PersonRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    public FaceMineFragment target;

    /**
     * Each clickable row is kept so unbind can detach the listener set on it.
     */
    public View viewDebug;
    public View viewMessage;
    public View viewDriver;
    public View viewCar;
    public View viewUnusual;
    public View viewSetting;
    public View viewAddress;

    public FaceMineFragment_ViewBinding(final FaceMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupname_person, "field 'mGroupName'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'mName'", TextView.class);
        target.mRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_person, "field 'mRoleName'", TextView.class);
        // tv_debug is both a bound field and a click target, so the view is found once, and
        // castView then checks that it is a PersonRowView before storing it in mDebug; the error
        // text names both uses.
        viewDebug = Utils.findRequiredView(source, R.id.tv_debug, "field 'mDebug' and method 'onClick'");
        target.mDebug = Utils.castView(viewDebug, R.id.tv_debug, "field 'mDebug'", PersonRowView.class);
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, and each handler hands the clicked view to onClick so it can switch on the id.
        viewDebug.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        viewMessage = Utils.findRequiredView(source, R.id.tv_message_person, "method 'onClick'");
        viewMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewDriver = Utils.findRequiredView(source, R.id.tv_driver_person, "method 'onClick'");
        viewDriver.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCar = Utils.findRequiredView(source, R.id.tv_car_person, "method 'onClick'");
        viewCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewUnusual = Utils.findRequiredView(source, R.id.tv_unusual_person, "method 'onClick'");
        viewUnusual.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSetting = Utils.findRequiredView(source, R.id.tv_setting_person, "method 'onClick'");
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewAddress = Utils.findRequiredView(source, R.id.tv_address_person, "method 'onClick'");
        viewAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the null check above instead of
        // running twice.
        this.target = null;

        // Drops the fragment's references to views belonging to the destroyed layout, mDebug
        // included.
        target.mGroupName = null;
        target.mName = null;
        target.mRoleName = null;
        target.mDebug = null;

        // Listeners are removed before the view references are dropped, because the anonymous
        // listeners hold the fragment.
        viewDebug.setOnClickListener(null);
        viewDebug = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewDriver.setOnClickListener(null);
        viewDriver = null;
        viewCar.setOnClickListener(null);
        viewCar = null;
        viewUnusual.setOnClickListener(null);
        viewUnusual = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
    }
}
