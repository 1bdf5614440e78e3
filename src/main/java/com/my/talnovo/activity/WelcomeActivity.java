/*
 * Splash screen that counts down three seconds, then opens the main screen for a stored user or
 * the login screen otherwise. initData shows the first label and schedules a tick on timerHandler,
 * and each tick decrements countdown and reschedules itself until it reaches zero. Tapping the
 * label removes pending ticks and navigates at once. onDestroy also removes them.
 */
package com.my.talnovo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.talnovo.MainActivity;
import com.my.talnovo.R;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.StatusBarUtil;

import talnovo.common.base.BaseActivity;

/**
 * 引导页
 **/
public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_jump)
    public TextView jump;
    /**
     * Seconds left on the label; only the handler decrements it.
     */
    public int countdown = 3;
    /**
     * initData sends the first tick a second after start, so the label shows 3, 2 and 1 a second
     * each. Navigation happens at 0, about 3 seconds after start.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The guard keeps countdown from going below zero.
                if (countdown >= 1) {
                    countdown--;
                    jump.setText(countdown + "S 点击 跳过");
                }
                if (countdown == 0) {
                    goToMainOrLogin();
                } else {
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        jump.setText(countdown + "S 点击 跳过");
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, jump);
    }

    public void goToMainOrLogin() {
        if (Constant.mPreManager.getUserId() != -1) {//用户已经登录过不需要重新登录
            MainActivity.start(this);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @OnClick(R.id.tv_jump)
    public void onClick(View view) {
        timerHandler.removeMessages(1);
        goToMainOrLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick, so the handler cannot navigate after the activity is gone.
        timerHandler.removeMessages(1);
    }


}
