/*
 * Shows, under its title, the phone number held in Constant.mPreManager; it sends no request, so
 * the number shown is whatever that store already holds.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.my.talnovo.R;
import com.my.talnovo.common.util.Constant;

import talnovo.common.base.BaseActivity;

/** 当前手机号: shows the bound phone. */
public class CurrentPhoneActivity extends BaseActivity {

    public static void start(Activity activity, boolean b) {
        activity.startActivity(new Intent(activity, CurrentPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_phone;
    }

    @Override
    public void initView() {
        titleBar.setTitle("当前手机号");
        ((TextView) findViewById(R.id.tv_current_phone)).setText(Constant.mPreManager.getUserTel());
    }
}
