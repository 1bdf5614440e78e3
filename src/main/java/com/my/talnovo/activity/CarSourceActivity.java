/*
 * Reuses CarManageActivity's list and loading with its own title; it needs its own start so that
 * the intent names this class.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

/** 车源 (a home tab shortcut): the group's cars, as CarManageActivity lists them. */
public class CarSourceActivity extends CarManageActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarSourceActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle("车源");
    }
}
