package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;

import com.my.talnovo.R;

import talnovo.common.base.BaseActivity;

/** 我的评价: the first commit gives only its start call, so it is the titled screen. */
public class MyCommentActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCommentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    public void initView() {
        titleBar.setTitle("我的评价");
    }
}
