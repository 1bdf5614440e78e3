/*
 * Menu screen that opens the password and phone screens and signs the user out. Sign-out does not
 * finish this screen itself. It clears the stored user and posts a TokenEventBus carrying
 * Constant.TOKEN_CODE_99, leaving the reaction to the event's subscribers.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.my.talnovo.R;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.util.Constant;

import org.greenrobot.eventbus.EventBus;

import talnovo.common.base.BaseActivity;

/** 设置: change password, change phone, and sign out (the stored user is cleared; MainActivity answers the -99). */
public class SettingActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        titleBar.setTitle("设置");
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_setting_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, SettingPassWordActivity.class));
            }
        });
        findViewById(R.id.tv_setting_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentType 0 opens SettingPhoneActivity in its first step, which verifies the
                // phone already bound.
                startActivity(new Intent(SettingActivity.this, SettingPhoneActivity.class).putExtra("intentType", 0));
            }
        });
        findViewById(R.id.tv_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the post, so any subscriber handling the event already finds no
                // stored user.
                Constant.mPreManager.clearUserInfo();
                EventBus.getDefault().post(new TokenEventBus(Constant.TOKEN_CODE_99));
            }
        });
    }
}
