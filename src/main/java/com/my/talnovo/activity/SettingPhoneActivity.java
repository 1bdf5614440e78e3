/*
 * One screen serves both steps of a phone change, chosen by intentType. With 0 it pre-fills the
 * bound number and verifies it with a code; with any other value it asks for a new number and
 * binds it. Both steps send the code to whatever number the field holds. The confirm post goes to
 * checkMobile or updateMobile according to the same flag. PhoneChangeCallback is given intentType
 * along with the activity, and the countdown reuses SettingPassWordActivity.CodeTimer.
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
import com.my.talnovo.common.view.EditTextPhone;

import java.util.HashMap;

import talnovo.callback.PhoneChangeCallback;
import talnovo.callback.SettingPhoneCodeCallback;
import talnovo.common.base.BaseActivity;

/** 更换手机号: "intentType" 0 verifies the bound phone with a code, 1 binds a new phone with a code. */
public class SettingPhoneActivity extends BaseActivity {
    public EditTextPhone etSettingPhone;
    public EditText etSettingCode;
    public TextView tvSendCode;
    public CountDownTimer countDownTimer;
    /**
     * Read once in initView from the caller's "intentType" extra; SettingActivity passes 0.
     */
    public int intentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_phone;
    }

    @Override
    public void initView() {
        // A missing extra yields 0, the verify step.
        intentType = getIntent().getIntExtra("intentType", 0);
        etSettingPhone = findViewById(R.id.et_setting_phone);
        etSettingCode = findViewById(R.id.et_setting_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        countDownTimer = new SettingPassWordActivity.CodeTimer(tvSendCode);
        if (intentType == 0) {
            titleBar.setTitle("验证原手机号");
            etSettingPhone.setText(Constant.mPreManager.getUserTel());
            ((TextView) findViewById(R.id.tv_sure)).setText("下一步");
        } else {
            titleBar.setTitle("绑定新手机号");
            etSettingPhone.setHint("请输入新手机号");
            ((TextView) findViewById(R.id.tv_sure)).setText("确定");
        }
    }

    @Override
    public void initListener() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PostRequest<QueryMsg<String>>("http://api.example/user/v1/tmsUser/sendCode")
                        .params("mobile", etSettingPhone.getPhoneText())
                        .execute(new SettingPhoneCodeCallback(SettingPhoneActivity.this, SettingPhoneActivity.this, true));
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value but 0 counts as the bind step. For example, intentType 1 posts to
                // .../tmsUser/updateMobile.
                String url = intentType == 0 ? "checkMobile" : "updateMobile";
                new PostRequest<QueryMsg<HashMap<String, Object>>>("http://api.example/user/v1/tmsUser/" + url)
                        .params("mobile", etSettingPhone.getPhoneText())
                        .params("code", etSettingCode.getText().toString().trim())
                        .execute(new PhoneChangeCallback(SettingPhoneActivity.this, SettingPhoneActivity.this, true, intentType));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from updating the button after the screen is destroyed.
        countDownTimer.cancel();
    }
}
