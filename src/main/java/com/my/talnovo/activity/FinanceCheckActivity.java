package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import com.my.talnovo.R;

import talnovo.common.base.BaseActivity;

/** 资金明细: the screen the Finance tab opens. */
public class FinanceCheckActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FinanceCheckActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public void initView() {
        titleBar.setTitle("资金明细");
    }
}
