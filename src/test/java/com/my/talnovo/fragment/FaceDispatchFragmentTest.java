/*
 * Robolectric tests of FaceDispatchFragment, a tabbed list of shipments by status, run against the
 * stub server that TestSupport resets. Most tests host the fragment alone in an AppCompatActivity
 * through open; the sign-in test runs it inside MainActivity after granting permissions. Tab
 * titles carry the count the server reports. The RecyclerView is laid out by hand so row views
 * exist, and row buttons are followed through the Intent the host records. Tests then build the
 * next activity from that intent and act on the same stub data.
 */
package com.my.talnovo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.MainActivity;
import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.activity.LocationCheckActivity;
import com.my.talnovo.activity.OrderDetailActivityNew;
import com.my.talnovo.activity.PickUpActivity;
import com.my.talnovo.activity.SignInAffirmActivityNew;
import com.my.talnovo.activity.UpUnusualActivity;
import com.my.talnovo.activity.WaitOrderActivity;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.PermissionsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The dispatch tab, in a plain host activity and in MainActivity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FaceDispatchFragmentTest {
    /**
     * host is the activity whose started intents tap reads, and the sign-in test replaces it with
     * MainActivity; hostController lets a test pause and resume the host.
     */
    private AppCompatActivity host;
    private ActivityController<AppCompatActivity> hostController;
    private FaceDispatchFragment f;

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        // Powers and role 3 are stored in the preference manager before any screen is built.
        Constant.mPreManager.givePower();
        Constant.mPreManager.setRoleId(3);
    }

    /** The fragment in a plain host activity. */
    private void open() {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        f = new FaceDispatchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // commitNow attaches the fragment synchronously; waiting until the first tab reads 2 means
        // the first load has finished.
        TestSupport.waitFor(() -> title(0).equals("待审核(2)"));
    }

    @Test
    public void eachTabListsItsStatusWithCountRefreshAndLoadMore() {
        open();
        assertEquals("YD20240100002", f.orderList.get(1).getShippingCode());
        assertEquals(2, rows());
        List<Map<String, Object>> shipments = TestSupport.data("shipments");
        // Eleven copies of the third shipment, ids 10 to 20, give the pickup tab 12 shipments: the
        // first page holds 10 and load-more brings the other 2, the last ending in 20.
        for (int i = 10; i < 21; i++) {
            Map<String, Object> s = new HashMap<>(shipments.get(2));
            s.put("shippingId", (long) i);
            s.put("shippingCode", "YD202401000" + i);
            shipments.add(s);
        }
        select(1);
        TestSupport.waitFor(() -> title(1).equals("待提货(12)"));
        // Only the selected tab's title carries a count; the first tab reverts to its bare name
        // once another is selected.
        assertEquals("待审核", title(0));
        assertEquals(10, f.orderList.size());
        f.mRefreshLayout.autoLoadMore();
        TestSupport.waitFor(() -> f.orderList.size() == 12);
        assertEquals("YD20240100020", f.orderList.get(11).getShippingCode());

        // Moving the third shipment to status 1 takes it out of the pickup tab, so refresh reports
        // 11 and shows a fresh first page of 10.
        shipments.get(2).put("shippingStatus", 1L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.mRefreshLayout.autoRefresh();
        TestSupport.waitFor(() -> title(1).equals("待提货(11)"));
        assertEquals(10, f.orderList.size());
        select(2);
        TestSupport.waitFor(() -> title(2).equals("待卸货(2)"));
        select(4);
        TestSupport.waitFor(() -> title(4).equals("已取消(1)"));
        // The cancelled tab lists a shipment with status -6.
        assertEquals(-6, f.orderList.get(0).getShippingStatus());
    }

    @Test
    public void rowButtonsOpenTheScreenForTheShipment() {
        open();
        // For each tab, the screen and shipment code expected from the first row's main button;
        // tabs 1 and 2 share PickUpActivity and differ in the pickUp extra, which is true only for
        // tab 1.
        Class<?>[] screens = {WaitOrderActivity.class, PickUpActivity.class, PickUpActivity.class, SignInAffirmActivityNew.class};
        String[] codes = {"YD20240100001", "YD20240100003", "YD20240100004", "YD20240100005"};
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) {
                select(tab);
                String code = codes[tab];
                TestSupport.waitFor(() -> !f.orderList.isEmpty() && f.orderList.get(0).getShippingCode().equals(code));
            }
            // The shipment travels as JSON in the orderBean extra, so its code shows up in that
            // string.
            Intent next = tap(R.id.tv_ordersure_item);
            assertEquals(screens[tab].getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("orderBean").contains(codes[tab]));
            if (tab == 1 || tab == 2) assertEquals(tab == 1, next.getBooleanExtra("pickUp", false));
        }
        // After the loop tab 3 is still selected, so the track and detail buttons act on shipment
        // 5; detail passes only its id.
        Intent track = tap(R.id.tv_carpath_item);
        assertEquals(LocationCheckActivity.class.getName(), track.getComponent().getClassName());
        assertTrue(track.getStringExtra("orderBean").contains("YD20240100005"));
        Intent detail = tap(R.id.tv_orderdetail_item);
        assertEquals(OrderDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("shippingId", 0));
    }

    @Test
    public void tabIsAskedAgainWhenShownAfterAReview() {
        open();
        WaitOrderActivity a = Robolectric.buildActivity(WaitOrderActivity.class, tap(R.id.tv_ordersure_item)).setup().get();
        a.findViewById(R.id.tv_sure).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(a::isFinishing);
        // Pausing and resuming the host makes the fragment ask the server again; after the review
        // the reviewed shipment has left the first tab, dropping its count from 2 to 1.
        hostController.pause().resume();
        TestSupport.waitFor(() -> title(0).equals("待审核(1)"));
        assertEquals("YD20240100002", f.orderList.get(0).getShippingCode());
    }

    @Test
    public void exceptionReportedFromARowReachesTheServer() {
        open();
        select(1);
        TestSupport.waitFor(() -> title(1).equals("待提货(1)"));
        UpUnusualActivity a = Robolectric.buildActivity(UpUnusualActivity.class, tap(R.id.tv_unusual_item)).setup().get();
        // Picking item 2 of the five exception types and confirming stores an exception for
        // shipment 3 under that type's name.
        TestSupport.waitFor(() -> a.exceptionTypes.size() == 5);
        a.tcvBankSelect.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        a.findViewById(R.id.tv_sure).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(a::isFinishing);
        Map<String, Object> e = TestSupport.data("shippingExceptions").get(0);
        assertEquals(3L, e.get("shippingId"));
        assertEquals("车辆故障", e.get("exceptionTypeName"));
    }

    @Test
    public void signInFromWaitSignTabRemovesTheRowAndLowersTheCount() {
        Constant.mPreManager.setUserId(1);
        List<Map<String, Object>> shipments = TestSupport.data("shipments");
        // A copy of the fifth shipment with id 10 gives the wait-sign tab a second row.
        Map<String, Object> below = new HashMap<>(shipments.get(4));
        below.put("shippingId", 10L);
        below.put("shippingCode", "YD20240100010");
        shipments.add(below);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.READ_EXTERNAL_STORAGE,
                PermissionsUtils.WRITE_EXTERNAL_STORAGE, PermissionsUtils.ACCESS_FINE_LOCATION, PermissionsUtils.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBarGg.check(R.id.tab_dispatch_bill);
        host = main;
        f = (FaceDispatchFragment) main.currentFragment;
        TestSupport.waitFor(() -> title(0).equals("待审核(2)"));
        select(3);
        TestSupport.waitFor(() -> title(3).equals("待签收(2)"));
        SignInAffirmActivityNew a = Robolectric.buildActivity(SignInAffirmActivityNew.class, tap(R.id.tv_ordersure_item)).setup().get();
        a.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> f.orderList.size() == 1);
        assertEquals("待签收(1)", title(3));
        rows();
        // After the sign-in one row remains; its tag is 0, and after clicking it the shipment at
        // index 4 of the stub list is expected at status 3.
        View last = f.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(0, last.getTag());
        last.performClick();
        assertEquals(3L, TestSupport.data("shipments").get(4).get("shippingStatus"));
    }

    private String title(int tab) {
        return ((TextView) f.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_title_tab)).getText().toString();
    }

    private void select(int tab) {
        f.tabLayout.getTabAt(tab).select();
    }

    /**
     * Measuring and laying the list out at a fixed 480 by 3200 makes it create and bind row views;
     * the count of children created is returned.
     */
    private int rows() {
        RecyclerView list = f.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3200);
        return list.getChildCount();
    }

    /** Taps a button of the first row and returns the screen it starts. */
    private Intent tap(int id) {
        // The layout pass comes first so the first row's view holder exists before its button is
        // clicked.
        rows();
        f.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
