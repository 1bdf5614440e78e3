/*
 * Covers the splash countdown and the login screen against the stub server. The splash ticks on
 * the main looper, and the tests advance Robolectric's clock a second at a time to see each label
 * before the screen moves to login or main. Login is tried by password and by SMS code, and the
 * test reads what the screen stored in the shared PreManager: the user's details and the power set
 * for the role. next() reads and consumes the activity each screen started.
 */
package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.my.talnovo.MainActivity;
import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.PreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash and the login screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginTest {
    /**
     * The shared Constant.mPreManager is the instance the screens read and write, so clearing it
     * in setUp makes every test start signed out.
     */
    private final PreManager pm = Constant.mPreManager;

    @Before
    public void setUp() {
        TestSupport.resetServer();
        pm.clearUserInfo();
    }

    @Test
    public void splashCountsDownToLoginOrMain() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The label counts 3, 2, 1, and nothing is started before the third second has passed;
        // idleFor moves the main looper's clock forward by one second.
        for (String s : new String[]{"3", "2", "1"}) {
            assertEquals(s + "S 点击 跳过", w.jump.getText().toString());
            assertNull(shadowOf(w).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // With no stored user id, the countdown ends on the login screen and the splash finishes
        // itself.
        assertEquals(LoginActivity.class.getName(), next(w));
        assertTrue(w.isFinishing());

        // Once a user id is stored, the same three seconds end on the main screen instead.
        pm.setUserId(1);
        WelcomeActivity stored = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next(stored));
    }

    @Test
    public void skipGoesAtOnceAndOnlyOnce() {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        w.jump.performClick();
        // The second tap must not start a second screen, and the pending countdown must not start
        // one either, which the 5-second idle below shows.
        w.jump.performClick();
        assertEquals(LoginActivity.class.getName(), next(w));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void loginShowsPhoneRefusesWrongPasswordThenStoresUserAndPowers() {
        // The rule is edited on the server before the login, so the powers loaded for the role 15
        // user show orderFindStatus as false.
        TestSupport.data("userRules").get(0).put("orderFindStatus", 0L);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The platform contact line is loaded from the server after the screen opens.
        TestSupport.waitFor(() -> a.tvCusTel.getText().toString().equals("联系平台：\n400-800-6666"));

        login(a, "13800000001", "000000");
        // A wrong password only shows the server's error toast and starts nothing.
        TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).peekNextStartedActivity());

        login(a, "13800000001", "123456");
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals("张调度", pm.getUserName());
        assertEquals(1, pm.getGroupId());
        assertEquals("调度", pm.getRoleName());
        assertEquals("示例物流", pm.getGroupName());
        assertEquals("张伟", pm.getRealName());
        assertFalse(pm.getIsHaveCar());
        assertFalse(pm.getIsHaveBindBank());
        // role 15: the powers are the user's rules, loaded before the main screen opens
        assertTrue(pm.getUserPower().getShippingDelStatus());
        assertFalse(pm.getUserPower().getOrderFindStatus());
    }

    @Test
    public void otherRolesGetAllPowersWithoutRules() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "13900000001", "123456");
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals("李师傅", pm.getDriverName());
        assertEquals("晋A12345", pm.getCarCode());
        assertTrue(pm.getIsHaveBindBank());
        assertTrue(pm.getUserPower().getOrderFindStatus());
    }

    @Test
    public void sendCodeStartsTheCountdownAndTheCodeSignsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to code login hides the password field, and the login button then uses the
        // account and the code.
        a.tvLoginType.performClick();
        assertEquals(View.GONE, a.etPassword.getVisibility());
        a.etAccount.setText("13800000001");
        a.tvSendCode.performClick();
        // The send button is disabled while the countdown runs, and its text becomes digits
        // followed by "s".
        TestSupport.waitFor(() -> !a.tvSendCode.isEnabled());
        assertTrue(a.tvSendCode.getText().toString().matches("\\d+s"));

        // The code is read from the stub's smsCodes table, which shows that the send request
        // reached the server.
        a.etCode.setText(TestSupport.data("smsCodes").get(0).get("code").toString());
        a.findViewById(R.id.tv_login).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals(1, pm.getUserId());
    }

    private static void login(LoginActivity a, String mobile, String password) {
        a.etAccount.setText(mobile);
        a.etPassword.setText(password);
        a.findViewById(R.id.tv_login).performClick();
    }

    private static String next(Activity a) {
        // getNextStartedActivity consumes the intent, so calling it again returns the next start,
        // or null if nothing else was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
