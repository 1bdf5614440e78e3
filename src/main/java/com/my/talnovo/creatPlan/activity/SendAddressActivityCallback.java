/*
 * Holds the activity given at construction, so the send-address list fragment can reach its host
 * screen through its select-listener interface.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;

import com.my.talnovo.creatPlan.fragment.SendAddressListFragment;

/** Given to the send list when the address screen was opened for a result: the picked address goes back through activity. */
public class SendAddressActivityCallback implements SendAddressListFragment.AddressSelectListener {
    public Activity activity;

    public SendAddressActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
