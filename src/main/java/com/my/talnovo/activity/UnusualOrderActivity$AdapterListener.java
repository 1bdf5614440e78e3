package com.my.talnovo.activity;

import com.my.talnovo.adapter.UnusualOrderAdapter;

/** The exception list's listener: UnusualOrderAdapter and its dialog listeners reach the screen through this$0. */
public class UnusualOrderActivity$AdapterListener implements UnusualOrderAdapter.UnusualOrderListener {
    public UnusualOrderActivity this$0;

    public UnusualOrderActivity$AdapterListener(UnusualOrderActivity activity) {
        this$0 = activity;
    }
}
