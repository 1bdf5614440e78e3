/*
 * Carries one reference, the Activity that asked for an address, to the end list as its
 * AddressSelectListener, and keeps no other state.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;

import com.my.talnovo.creatPlan.fragment.EndAddressListFragment;

/** Given to the end list when the address screen was opened for a result: the picked address goes back through activity. */
public class AddressListActivityCallback implements EndAddressListFragment.AddressSelectListener {
    public Activity activity;

    public AddressListActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
