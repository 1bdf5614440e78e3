/*
 * Starts MainActivity under Robolectric against the TestSupport server and checks what it does
 * through PreManager, toasts, dialogs and started intents. setUp signs in user 1 on the server and
 * stores the same id locally. Each test then waits on polled conditions, because the start-up
 * requests finish asynchronously.
 */
package com.my.talnovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.my.talnovo.activity.LoginActivity;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.enpty.eventbusBean.TokenEventBus;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.CrashUtils;
import com.my.talnovo.common.util.PermissionsUtils;
import com.my.talnovo.common.util.PreManager;
import com.my.talnovo.fragment.FaceDispatchFragment;
import com.my.talnovo.fragment.FaceHomeFragment;
import com.my.talnovo.fragment.FaceMineFragment;
import com.my.talnovo.fragment.FinanceFragment;
import com.talnovo.lib.common.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/** The main screen: its tabs, back, the loads at start and the sign-out on an expired token. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final PreManager pm = Constant.mPreManager;

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        // Clears whatever a previous test left in PreManager, then stores user id 1 to match the
        // server sign-in.
        pm.clearUserInfo();
        pm.setUserId(1);
        // Grants storage, location and camera permissions before any activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.READ_EXTERNAL_STORAGE,
                PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.ACCESS_FINE_LOCATION, PermissionsUtils.CAMERA);
    }

    @Test
    public void tabsSwitchAndBackReturnsHomeThenExits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.tab_dispatch_bill, R.id.tab_finance_bill, R.id.tab_person, R.id.tab_home};
        Class<?>[] types = {FaceDispatchFragment.class, FinanceFragment.class, FaceMineFragment.class, FaceHomeFragment.class};
        // Kept to prove that returning to home reuses this fragment instead of creating another.
        Fragment home = a.currentFragment;
        for (int i = 0; i < ids.length; i++) {
            a.bottomBarGg.check(ids[i]);
            // Lets the fragment transaction triggered by the tab change run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(types[i].isInstance(a.currentFragment));
            for (int id : ids) assertEquals(id == ids[i] ? 0xFF4F70C3 : 0xFF333333, ((RadioButton) a.findViewById(id)).getCurrentTextColor());
            // Exactly the current tab's fragment is shown; the others stay added but hidden.
            for (Fragment f : tabs(a)) assertEquals(f == a.currentFragment, !f.isHidden());
        }
        assertSame(home, a.currentFragment);
        // Four fragments after visiting every tab means each was created once and then reused.
        assertEquals(4, tabs(a).size());

        a.bottomBarGg.check(R.id.tab_person);
        // Back from another tab returns to home instead of leaving.
        a.onBackPressed();
        assertEquals(R.id.tab_home, a.bottomBarGg.getCheckedRadioButtonId());
        a.onBackPressed();
        // The first back on home only warns with this toast; the next one finishes the activity.
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void startLoadsUserRulesPhoneVersionAndCrashLog() throws Exception {
        // A 0 in the first rule must come out as a false orderFindStatus, while shippingDelStatus
        // keeps its seeded true.
        TestSupport.data("userRules").get(0).put("orderFindStatus", 0L);
        // Makes the server's version newer than the installed one, so the update dialog is
        // offered.
        TestSupport.data("appVersions").get(0).put("versionName", "2.1.0");
        File crash = new File(Constant.CARSH_DIR, CrashUtils.mFileName);
        crash.getParentFile().mkdirs();
        // A crash file present at start is expected to become one uploaded log row.
        try (FileWriter w = new FileWriter(crash)) {
            w.write("device\nboom");
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One wait covers all start-up requests, since their replies can arrive in any order.
        TestSupport.waitFor(() -> "张调度".equals(pm.getUserName()) && "示例物流".equals(pm.getGroupName()) && "张伟".equals(pm.getRealName())
                && "400-800-6666".equals(pm.getServiceTel())
                && !pm.getUserPower().getOrderFindStatus() && pm.getUserPower().getShippingDelStatus()
                && TestSupport.data("appLogs").size() == 1 && updateDialog() != null);
        // Confirming the dialog must start a view intent for the download address from the version
        // reply.
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://server.example/download/tms.apk", open.getDataString());

        // After the user's name changes on the server, the REFRESH_USER_INFO event must make
        // MainActivity fetch the user info again.
        TestSupport.data("users").get(0).put("userName", "张主管");
        EventBus.getDefault().post(new EventMsg(Constant.REFRESH_USER_INFO));
        TestSupport.waitFor(() -> "张主管".equals(pm.getUserName()));
    }

    @Test
    public void expiredTokenSignsOutToLogin() {
        // Resetting again drops setUp's server sign-in, so the start-up requests come back with
        // the not-signed-in code.
        TestSupport.resetServer();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("请登录后再试", ShadowToast.getTextOfLatestToast());
        // The stored user id must change from setUp's 1 to -1 by the time the login screen opens.
        assertEquals(-1, pm.getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTokenCodeHasItsMessage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Parallel arrays: each code is posted, and its message must be the latest toast.
        int[] codes = {-998, -999, -99, -88};
        String[] messages = {"您的账号已在其他设备登陆,如果不是您本人所为,请尝试重新登录.", "登陆已超时,请重新登陆", "退出登录成功", "登录失效,请重新登录"};
        for (int i = 0; i < codes.length; i++) {
            EventBus.getDefault().post(new TokenEventBus(codes[i]));
            // Checked right after post, so this relies on the subscriber running before post
            // returns.
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }

    private static List<Fragment> tabs(MainActivity a) {
        List<Fragment> tabs = new ArrayList<>();
        // Only BaseFragment instances count as tabs; other fragments the manager holds are
        // skipped.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BaseFragment) tabs.add(f);
        return tabs;
    }

    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches the prompt UpdateHandler builds for 2.1.0; returning null until it shows
            // lets waitFor poll it.
            if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("发现新版本 2.1.0")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
