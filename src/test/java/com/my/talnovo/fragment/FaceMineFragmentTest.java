/*
 * Robolectric tests of the Mine tab and the screens it opens, each starting from fresh server data
 * with user 1 signed in and the stored phone set to that user's number. The screens are built
 * directly, and verification codes are looked up in the server's smsCodes data by code(). Each
 * test checks the started intents, toasts, server records and stored preferences.
 * sendCodeAndSubmit() fixes the order a code form needs: send, wait for the send button to
 * disable, enter the matching code, then submit. Catcher records the code carried by the token
 * event that sign-out posts.
 */
package com.my.talnovo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.activity.CarManageActivity;
import com.my.talnovo.activity.CurrentPhoneActivity;
import com.my.talnovo.activity.DriverManageActivity;
import com.my.talnovo.activity.MyCommentActivity;
import com.my.talnovo.activity.SettingActivity;
import com.my.talnovo.activity.SettingPassWordActivity;
import com.my.talnovo.activity.SettingPhoneActivity;
import com.my.talnovo.activity.UnusualOrderActivity;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.creatPlan.activity.AddressListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.Map;

/** The Mine tab and its settings: profile rows, password, phone, sign out. */
@RunWith(RobolectricTestRunner.class)
public class FaceMineFragmentTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        // Matches the first server user's mobile, so the phone screens start from the number the
        // server knows.
        Constant.mPreManager.setUserTel("13800000001");
    }

    @Test
    public void profileShowsTheUserAndEachRowOpensItsScreen() {
        // Set before the fragment is created, so its header views show these values when they
        // bind.
        Constant.mPreManager.setGroupName("示例物流");
        Constant.mPreManager.setRealName("张调度");
        Constant.mPreManager.setRoleName("调度");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaceMineFragment f = new FaceMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("示例物流", f.mGroupName.getText().toString());
        assertEquals("张调度", f.mName.getText().toString());
        assertEquals("调度", f.mRoleName.getText().toString());

        Object[][] rows = {{R.id.tv_setting_person, SettingActivity.class}, {R.id.tv_unusual_person, UnusualOrderActivity.class},
                {R.id.tv_address_person, AddressListActivity.class}, {R.id.tv_message_person, MyCommentActivity.class},
                {R.id.tv_car_person, CarManageActivity.class}, {R.id.tv_driver_person, DriverManageActivity.class}};
        for (Object[] row : rows) {
            f.getView().findViewById((Integer) row[0]).performClick();
            // Lets any posted click work run before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changePasswordWithTheCodeTheServerSent() throws Exception {
        SettingPassWordActivity a = Robolectric.buildActivity(SettingPassWordActivity.class).setup().get();
        a.tvSendCode.performClick();
        // The send button is disabled once the code has been sent, so this wait orders the check
        // after the request.
        TestSupport.waitFor(() -> !a.tvSendCode.isEnabled());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        a.etSettingNewPwd.setText("654321");
        // "0" is a wrong code; the stored password must stay at its starting value.
        a.etSettingCode.setText("0");
        a.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", TestSupport.data("users").get(0).get("userLoginPwd"));

        a.etSettingCode.setText(code("13800000001"));
        a.findViewById(R.id.tv_sure).performClick();
        // The screen finishes only after the change succeeds, so the server record is checked
        // after this.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("654321", TestSupport.data("users").get(0).get("userLoginPwd"));
        // kept as "salt:SHA-256(salt, password)", never as typed
        String[] stored = Constant.mPreManager.getUserPwd().split(":");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The salt is Base64 without line breaks; it goes into the digest before the password's
        // UTF-8 bytes, and the result is compared in the same Base64 form.
        digest.update(Base64.decode(stored[0], Base64.NO_WRAP));
        assertEquals(stored[1], Base64.encodeToString(digest.digest("654321".getBytes("UTF-8")), Base64.NO_WRAP));
    }

    @Test
    public void changePhoneVerifiesTheOldOneThenBindsTheNewOne() {
        // intentType 0 is the first step, verifying the current number, so the field starts with
        // the user's phone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPhoneActivity.class).putExtra("intentType", 0);
        ActivityController<SettingPhoneActivity> screen = Robolectric.buildActivity(SettingPhoneActivity.class, intent).setup();
        SettingPhoneActivity a = screen.get();
        assertEquals("13800000001", a.etSettingPhone.getPhoneText());
        sendCodeAndSubmit(a);
        // the screen is recreated for step 1, its phone field empty under the new number's hint
        TestSupport.waitFor(() -> screen.get() != a);
        // The controller now returns the recreated instance; the old activity a no longer belongs
        // to the screen.
        SettingPhoneActivity c = screen.get();
        assertEquals("", c.etSettingPhone.getPhoneText());
        assertEquals("请输入新手机号", c.etSettingPhone.getHint().toString());
        c.etSettingPhone.setText("13900009999");
        sendCodeAndSubmit(c);
        // Binding updates both the stored preference and the server's user record.
        TestSupport.waitFor(() -> "13900009999".equals(Constant.mPreManager.getUserTel()));
        assertEquals("13900009999", TestSupport.data("users").get(0).get("userMobile"));
        Intent shown = shadowOf(c).getNextStartedActivity();
        // The intent c starts next is fed to CurrentPhoneActivity, which must show the new number.
        CurrentPhoneActivity current = Robolectric.buildActivity(CurrentPhoneActivity.class, shown).setup().get();
        assertEquals("13900009999", ((TextView) current.findViewById(R.id.tv_current_phone)).getText().toString());
    }

    @Test
    public void myCommentsListTheUsersEvaluationsNewestFirstOrShowEmpty() {
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        TestSupport.waitFor(() -> a.commentAdapter.getCount() == 2);
        // Item 0 is the newest evaluation, rendered as order code and score, then content, then
        // time, on three lines.
        assertEquals("YD20240100008  4分\n装货等待稍久\n2024-01-06 16:30:00", a.commentAdapter.getItem(0));
        assertEquals(View.GONE, a.statusView.getVisibility());

        // Emptying the server's evaluations before a new screen is built makes it show the empty
        // status text.
        TestSupport.data("evaluations").clear();
        MyCommentActivity none = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        TestSupport.waitFor(() -> none.statusView.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", none.statusView.getText().toString());
    }

    @Test
    public void bindingANewPhoneNeedsTheOldOneVerified() {
        // intentType 1 goes straight to binding without the old number being verified, so the
        // server refuses and the mobile stays unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPhoneActivity.class).putExtra("intentType", 1);
        SettingPhoneActivity a = Robolectric.buildActivity(SettingPhoneActivity.class, intent).setup().get();
        a.etSettingPhone.setText("13900009999");
        sendCodeAndSubmit(a);
        TestSupport.waitFor(() -> "请先验证原手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000001", TestSupport.data("users").get(0).get("userMobile"));
    }

    @Test
    public void settingsOpenPasswordAndPhoneAndSignOut() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_setting_password).performClick();
        assertEquals(SettingPassWordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_setting_phone).performClick();
        // The phone row opens the phone screen at step 0, the verification step.
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("intentType", -1));

        // A known user id makes the reset to -1 on sign-out visible.
        Constant.mPreManager.setUserId(1);
        Catcher catcher = new Catcher();
        // The check after unregister relies on Catcher receiving the event during performClick; a
        // plain @Subscribe uses EventBus's default posting thread.
        EventBus.getDefault().register(catcher);
        a.findViewById(R.id.tv_sign_out).performClick();
        EventBus.getDefault().unregister(catcher);
        assertEquals(Constant.TOKEN_CODE_99, catcher.code);
        assertEquals(-1, Constant.mPreManager.getUserId());
    }

    private static void sendCodeAndSubmit(SettingPhoneActivity a) {
        a.tvSendCode.performClick();
        TestSupport.waitFor(() -> !a.tvSendCode.isEnabled());
        // The code is looked up for whatever number is in the field, so the same helper works for
        // both phone steps.
        a.etSettingCode.setText(code(a.etSettingPhone.getPhoneText()));
        a.findViewById(R.id.tv_sure).performClick();
    }

    private static String code(String mobile) {
        // Returns the first code stored for that number, and fails the test when the server sent
        // none.
        for (Map<String, Object> sms : TestSupport.data("smsCodes")) if (mobile.equals(sms.get("mobile"))) return (String) sms.get("code");
        throw new AssertionError("no code for " + mobile);
    }

    public static class Catcher {
        public int code;

        @Subscribe
        public void on(TokenEventBus event) {
            // EventBus calls this only for TokenEventBus events; a later event overwrites the
            // earlier code.
            code = event.getMessage();
        }
    }
}
