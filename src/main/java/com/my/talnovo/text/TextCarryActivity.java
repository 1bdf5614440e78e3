/*
 * Opens a blank screen whose title bar reads "调试".
 */
package com.my.talnovo.text;

import android.app.Activity;
import android.content.Intent;

import com.my.talnovo.R;

import talnovo.common.base.BaseActivity;

/** The debug row's screen (调试 on the Mine tab): a blank titled screen. */
public class TextCarryActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TextCarryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public void initView() {
        titleBar.setTitle("调试");
    }
}
