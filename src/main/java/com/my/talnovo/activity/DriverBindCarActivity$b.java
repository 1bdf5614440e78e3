package com.my.talnovo.activity;

import com.my.talnovo.adapter.DriverBindCarAdapter;

/** The car list's tap listener: DriverBindCarAdapter reaches the screen through this$0. */
public class DriverBindCarActivity$b implements DriverBindCarAdapter.BindCarListener {
    public DriverBindCarActivity this$0;

    public DriverBindCarActivity$b(DriverBindCarActivity activity) {
        this$0 = activity;
    }
}
