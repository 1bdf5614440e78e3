/*
 * Signs the user in by mobile number, with either a password or an SMS code. A toggle flips
 * codeLogin, which swaps the password field for the code row and decides which parameter the login
 * request carries. The send-code button posts the mobile to SendCodeCallback, next to the
 * CodeTimer that initView builds on that button. A successful login goes to LoginSuccessCallback.
 * requestUserPower is the follow-up step: it reads the stored user id, so it has to run after that
 * id has been saved.
 */
package com.my.talnovo.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.talnovo.R;
import com.my.talnovo.bean.UserInfoBean;
import com.my.talnovo.common.enpty.PowerBean;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;

import app.common.net.model.ListResult;
import talnovo.callback.LoginPowerCallback;
import talnovo.callback.LoginSuccessCallback;
import talnovo.callback.SendCodeCallback;
import talnovo.callback.ServiceTelCallback;
import talnovo.common.base.BaseActivity;

/** 登录: phone and password, or phone and SMS code; the platform's service phone shows below. */
public class LoginActivity extends BaseActivity {
    public EditText etAccount;
    public EditText etPassword;
    public EditText etCode;
    public View llCode;
    public TextView tvSendCode;
    public TextView tvLoginType;
    public TextView tvCusTel;
    /**
     * Built as SettingPassWordActivity.CodeTimer around tvSendCode. onDestroy cancels it so a
     * running countdown stops together with the screen.
     */
    public CountDownTimer countDownTimer;
    /**
     * Starts false, so the screen opens in password mode; only the toggle listener changes it.
     */
    public boolean codeLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        llCode = findViewById(R.id.ll_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvLoginType = findViewById(R.id.tv_login_type);
        tvCusTel = findViewById(R.id.tv_cus_tel);
        countDownTimer = new SettingPassWordActivity.CodeTimer(tvSendCode);
    }

    @Override
    public void initData() {
        // The response is typed as Object and interpreted only by ServiceTelCallback; it is
        // requested once each time the screen is created.
        new GetRequest<Object>("http://api.example/order/v1/pub/getCustomerServicePhone").execute(new ServiceTelCallback(this));
    }

    @Override
    public void initListener() {
        tvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One flag drives three views and the login parameters. They stay in step because
                // all of them are set here from the new value.
                codeLogin = !codeLogin;
                etPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                llCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                tvLoginType.setText(codeLogin ? "密码登录" : "验证码登录");
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile is sent trimmed, with no local validation.
                new PostRequest<QueryMsg<String>>("http://api.example/user/v1/tmsUser/sendCode")
                        .params("mobile", etAccount.getText().toString().trim())
                        .execute(new SendCodeCallback(LoginActivity.this, LoginActivity.this, true));
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With codeLogin true the request carries userMobile and code (from etCode);
                // otherwise it carries userMobile and userLoginPwd (from etPassword). Both values
                // are trimmed.
                new PostRequest<QueryMsg<UserInfoBean>>("http://api.example/user/v1/tmsUser/login")
                        .params("userMobile", etAccount.getText().toString().trim())
                        .params(codeLogin ? "code" : "userLoginPwd", (codeLogin ? etCode : etPassword).getText().toString().trim())
                        .execute(new LoginSuccessCallback(LoginActivity.this, LoginActivity.this, true));
            }
        });
    }

    /** Loads the role's powers (role 15); LoginPowerCallback stores them and opens the main screen. */
    public static void requestUserPower(LoginActivity activity) {
        // The user id comes from the preferences manager, so the id must already be stored when
        // this runs; deleteFlag 1 is sent with it.
        new GetRequest<QueryMsg<ListResult<PowerBean>>>("http://api.example/user/v1/tmsGroupBusinessUserRule/list")
                .params("userId", Constant.mPreManager.getUserId())
                .params("deleteFlag", 1)
                .execute(new LoginPowerCallback(activity, activity, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
