package com.my.talnovo.activity;

import com.my.talnovo.adapter.DriverManageAdapter;

/** The driver list's tap listener: DriverManageAdapter reaches the screen through this$0. */
public class DriverManageActivity$b implements DriverManageAdapter.DriverManageListener {
    public DriverManageActivity this$0;

    public DriverManageActivity$b(DriverManageActivity activity) {
        this$0 = activity;
    }
}
