/*
 * Changes the signed-in user's password with an SMS code. The code is sent to the stored phone,
 * then the trimmed code and new password are posted together. The views and the timer are public
 * fields, so code that holds this activity can reach them; that includes the callbacks it passes
 * itself to. The nested CodeTimer runs the send-code button's countdown and is reused by
 * SettingPhoneActivity.
 */
package com.my.talnovo.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import java.util.HashMap;

import talnovo.callback.ChangePasswordCallback;
import talnovo.callback.SettingPasswordCallback;
import talnovo.common.base.BaseActivity;

/** 修改密码: a code goes to the bound phone; the code and the new password change the password. */
public class SettingPassWordActivity extends BaseActivity {
    public EditText etSettingCode;
    public EditText etSettingNewPwd;
    public TextView tvSendCode;
    /**
     * Created in initView and cancelled in onDestroy, so it never outlives the screen.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initView() {
        titleBar.setTitle("修改密码");
        ((TextView) findViewById(R.id.tv_setting_phone)).setText("验证码将发送至 " + Constant.mPreManager.getUserTel());
        etSettingCode = findViewById(R.id.et_setting_code);
        etSettingNewPwd = findViewById(R.id.et_setting_new_pwd);
        tvSendCode = findViewById(R.id.tv_send_code);
        countDownTimer = new CodeTimer(tvSendCode);
    }

    @Override
    public void initListener() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code always goes to the stored phone number, never to anything typed on this
                // screen.
                new PostRequest<QueryMsg<String>>("http://api.example/user/v1/tmsUser/sendCode")
                        .params("mobile", Constant.mPreManager.getUserTel())
                        .execute(new SettingPasswordCallback(SettingPassWordActivity.this, SettingPassWordActivity.this, true));
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PostRequest<QueryMsg<HashMap<String, Object>>>("http://api.example/user/v1/tmsUser/updatePwd")
                        .params("code", etSettingCode.getText().toString().trim())
                        .params("userLoginPwd", etSettingNewPwd.getText().toString().trim())
                        .execute(new ChangePasswordCallback(SettingPassWordActivity.this, SettingPassWordActivity.this, true));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        // Cancelling a timer that never started does nothing harmful.
        countDownTimer.cancel();
    }

    /** The send-code button counts 60 s down while a code is on its way. */
    public static class CodeTimer extends CountDownTimer {
        private final TextView button;

        public CodeTimer(TextView button) {
            // Runs for 60000 ms and ticks every 1000 ms.
            super(60000, 1000);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, so no new code can be requested mid-countdown.
            button.setEnabled(false);
            // Shows whole seconds rounded down: 42500 ms left shows "42s".
            button.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its original label.
            button.setEnabled(true);
            button.setText("获取验证码");
        }
    }
}
