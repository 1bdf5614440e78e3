/*
 * Covers the Finance tab and the settlement list against the stub server, signed in as user 1 of
 * group 1 with power granted. Tests change the server's collections directly through
 * TestSupport.data, then check what the screens show or what the server stores after a tap. Dialog
 * input goes through ShadowAlertDialog's latest dialog (pay, confirm). Rows are reached after a
 * forced layout (row, tap). Pull-to-refresh runs through settle so that its animations finish
 * before the next step.
 */
package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.fragment.FinanceFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import support.json.JsonUtil;

/** The Finance tab and the settlement list (WaitAccountActivity) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        Constant.mPreManager.givePower();
        Constant.mPreManager.setGroupId(1);
    }

    @Test
    public void balanceShowsAndReloadsWhenTheTabShowsAgain() {
        // A bare AppCompatActivity hosts the fragment, so only the fragment's own loading is
        // exercised.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        FinanceFragment f = new FinanceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The seeded balance of 10000 is shown with two decimals.
        TestSupport.waitFor(() -> "10000.00".equals(f.tvPrice.getText().toString()));

        TestSupport.data("accounts").get(0).put("balance", 9000.5);
        // Hiding and then showing the fragment must trigger a reload: 9000.5 set on the server
        // shows up as 9000.50.
        host.getSupportFragmentManager().beginTransaction().hide(f).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(f).commitNow();
        TestSupport.waitFor(() -> "9000.50".equals(f.tvPrice.getText().toString()));

        TestSupport.data("accounts").get(0).put("balance", 8000.0);
        // A pause and resume of the host must trigger a reload as well.
        controller.pause().resume();
        TestSupport.waitFor(() -> "8000.00".equals(f.tvPrice.getText().toString()));

        f.tvConsumeFinance.performClick();
        assertEquals(WaitAccountActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsCountSearchRefreshAndLoadMore() {
        // Eleven copies of shipment 7, with ids 100 to 110 and fresh codes, join it in the pending
        // tab, making 12 in all.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> s = new LinkedHashMap<>(shipment(7));
            s.put("shippingId", 100L + i);
            s.put("shippingCode", "YD2024019" + (1000 + i));
            TestSupport.data("shipments").add(s);
        }
        WaitAccountActivity a = open();
        // The first page holds 10, so loading more brings in the last 2.
        TestSupport.waitFor(() -> a.orders.size() == 10);
        assertEquals("待付款(12)", title(a, 0));

        a.mRefreshLayout.autoLoadMore();
        settle(a, () -> a.orders.size() == 12);

        EditText search = a.searchEditext.getEtSearch();
        // Searching for shipment 7's code leaves one row, because the copies' codes start with
        // YD2024019 and don't match. The tab count follows the search.
        search.setText("YD20240100007");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(a, () -> a.orders.size() == 1);
        assertEquals("YD20240100007", a.orders.get(0).getShippingCode());
        assertEquals("待付款(1)", title(a, 0));

        // A refresh clears the search box and goes back to the first page of 10.
        a.mRefreshLayout.autoRefresh();
        settle(a, () -> a.orders.size() == 10);
        assertEquals("", search.getText().toString());

        a.tabLayout.getTabAt(1).select();
        // The second tab lists only shipment 8. Its title now carries the count, and the first
        // tab's title loses its count.
        TestSupport.waitFor(() -> a.orders.size() == 1 && a.orders.get(0).getShippingId() == 8);
        assertEquals("已完成(1)", title(a, 1));
        assertEquals("待付款", title(a, 0));
    }

    @Test
    public void payRefusesAWrongPasswordThenPays() {
        WaitAccountActivity a = open();
        TestSupport.waitFor(() -> a.orders.size() == 1);
        // The first row's pay button opens the password dialog.
        tap(a, 0, R.id.tv_ordersure_item);
        pay("123456");
        TestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves shipment 7 at status 3.
        assertEquals(3L, shipment(7).get("shippingStatus"));

        tap(a, 0, R.id.tv_ordersure_item);
        pay("888888");
        TestSupport.waitFor(() -> a.orders.isEmpty());
        // The right password moves shipment 7 to status 4 and takes 360 from the balance (10000 -
        // 360 = 9640), and the row leaves the pending list.
        assertEquals(4L, shipment(7).get("shippingStatus"));
        assertEquals(9640.0, TestSupport.data("accounts").get(0).get("balance"));
        assertEquals("待付款(0)", title(a, 0));
    }

    @Test
    public void aShipmentDispatchedInTheAppIsPaidWithItsAmountsAndBank() {
        // Dispatches 10 units of plan 702 with car 1 and driver 101, fed in as results under
        // request codes 1918 and 1919.
        PlanSendCarActivity send = PlanSendCarActivityTest.open(702);
        send.onActivityResult(1918, Activity.RESULT_OK, new Intent().putExtra("carMap", "{\"carId\":1,\"carCode\":\"晋A12345\"}"));
        send.onActivityResult(1919, Activity.RESULT_OK, new Intent().putExtra("driverMap", "{\"userId\":101,\"driverName\":\"李师傅\",\"userName\":\"13900000001\"}"));
        send.irvSendweight.getValueView().setText("10");
        PlanSendCarActivityTest.tap(send.mTvSure);
        TestSupport.waitFor(send::isFinishing);
        // Index 9 of the shipments is taken as the shipment just created. Its JSON goes to the
        // pick-up, unload and sign-in screens in turn, and each is confirmed with tv_sure.
        String json = JsonUtil.toJson(TestSupport.data("shipments").get(9));
        sure(ShipmentActionsTest.open(PickUpActivity.class, h -> PickUpActivity.start(h, json, true)));
        PickUpActivity unload = ShipmentActionsTest.open(PickUpActivity.class, h -> PickUpActivity.start(h, json, false));
        // Only the unload step needs a quantity before it is confirmed.
        unload.irvTotal.setValue("10");
        sure(unload);
        sure(ShipmentActionsTest.open(SignInAffirmActivityNew.class, h -> SignInAffirmActivityNew.start(h, json)));

        WaitAccountActivity a = open();
        TestSupport.waitFor(() -> a.orders.size() == 2);
        // The new shipment is row 1, after the seeded shipment 7. Its dialog shows a freight total
        // of 200.00 and a settlement amount of 190.00.
        tap(a, 1, R.id.tv_ordersure_item);
        assertEquals("运费总额：200.00\n运单结算金额：190.00\n计划结算金额：200.00\n收款方：司机 李师傅\n收款银行：中国银行",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_info)).getText().toString());
        pay("888888");
        TestSupport.waitFor(() -> a.orders.size() == 1);
        // Payment takes the 190.00 settlement amount, not the 200.00 total: 10000 - 190 = 9810.
        assertEquals(9810.0, TestSupport.data("accounts").get(0).get("balance"));
    }

    @Test
    public void financeCheckListsThePaymentsNewestFirst() {
        FinanceCheckActivity empty = Robolectric.buildActivity(FinanceCheckActivity.class).setup().get();
        // With no payments made yet, the status view shows the empty-data text.
        TestSupport.waitFor(() -> empty.statusView.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", empty.statusView.getText().toString());

        // Moving shipment 5 to status 3 puts a second shipment into the pending list.
        shipment(5).put("shippingStatus", 3L);
        WaitAccountActivity a = open();
        for (int left = 2; left > 0; left--) {
            // The copy is needed because a lambda can only capture an effectively final variable.
            int shown = left;
            TestSupport.waitFor(() -> a.orders.size() == shown);
            // Row 0 is paid in each round, after waiting for the list to shrink to the remaining
            // count.
            tap(a, 0, R.id.tv_ordersure_item);
            pay("888888");
        }
        FinanceCheckActivity f = Robolectric.buildActivity(FinanceCheckActivity.class).setup().get();
        TestSupport.waitFor(() -> f.detailAdapter.getCount() == 2);
        // The first 20 characters of each entry are left unchecked. Shipment 5 was paid first
        // (balance 9640) and shipment 7 second (9640 - 360 = 9280), so shipment 7 is listed first.
        assertEquals("YD20240100007\n收款方：李师傅 支出：360.00 余额：9280.00", f.detailAdapter.getItem(0).substring(20));
        assertEquals("YD20240100005\n收款方：李师傅 支出：360.00 余额：9640.00", f.detailAdapter.getItem(1).substring(20));
        assertEquals(View.GONE, f.statusView.getVisibility());
    }

    @Test
    public void reSignSendsTheShipmentBackToSignIn() {
        WaitAccountActivity a = open();
        TestSupport.waitFor(() -> a.orders.size() == 1);
        // A status-3 shipment offers re-sign on its second button; confirming it sends the
        // shipment back to status 2 and out of this list.
        assertEquals("重新签收", ((TextView) row(a, 0).findViewById(R.id.tv_unusual_item)).getText().toString());
        tap(a, 0, R.id.tv_unusual_item);
        confirm();
        TestSupport.waitFor(() -> a.orders.isEmpty());
        assertEquals(2L, shipment(7).get("shippingStatus"));
    }

    @Test
    public void batchRunRefreshesThePayeeBanks() {
        // Renaming the first bound bank on the server lets the test check that the batch run
        // copies the new bank name into shipment 7.
        TestSupport.data("bindBanks").get(0).put("bankName", "中国工商银行");
        WaitAccountActivity a = open();
        a.titleBar.getBtnRight().performClick();
        confirm();
        TestSupport.waitFor(() -> "跑批完成，更新1条运单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("中国工商银行", shipment(7).get("shippingPayBank"));
    }

    @Test
    public void rowButtonsOpenTheScreenForTheStatus() {
        WaitAccountActivity a = open();
        TestSupport.waitFor(() -> a.orders.size() == 1);
        a.orders.clear();
        // The loaded list is replaced with shipments 1, 3, 4, 5 and 6, so that the main button's
        // routing is tried on one row per status.
        for (int id : new int[]{1, 3, 4, 5, 6}) a.orders.add((OrderBean) JsonUtil.fromJson(JsonUtil.toJson(shipment(id)), OrderBean.class));
        a.adapter.notifyDataSetChanged();
        String[] screens = {"WaitOrderActivity", "PickUpActivity", "PickUpActivity", "SignInAffirmActivityNew", "SignInAffirmActivityNew"};
        for (int i = 0; i < screens.length; i++) {
            tap(a, i, R.id.tv_ordersure_item);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getShortClassName().replace(".activity.", ""));
            // Shipments 3 and 4 both open PickUpActivity; the pickUp extra is true only for
            // shipment 3.
            if (i == 1 || i == 2) assertEquals(i == 1, next.getBooleanExtra("pickUp", false));
        }
        // Row 2 is shipment 4. Its track button opens the location screen and its detail button
        // opens the detail screen with shippingId 4.
        tap(a, 2, R.id.tv_carpath_item);
        assertEquals(LocationCheckActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, 2, R.id.tv_orderdetail_item);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("shippingId", 0));
    }

    private static void pay(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pay_password)).setText(password);
        confirm();
    }

    private static void sure(Activity screen) {
        screen.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(screen::isFinishing);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click handler posted to the main looper before the test checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view, after laying the list out as a frame would. */
    private static View row(WaitAccountActivity a, int position) {
        RecyclerView list = a.mRecyclerView;
        // A 480 by 4000 pixel layout is tall enough for every row here to get a bound view holder.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(WaitAccountActivity a, int position, int button) {
        row(a, position).findViewById(button).performClick();
    }

    private static WaitAccountActivity open() {
        return Robolectric.buildActivity(WaitAccountActivity.class).setup().get();
    }

    private static String title(WaitAccountActivity a, int tab) {
        return ((TextView) a.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_title_tab)).getText().toString();
    }

    /** Lets the refresh layout's animations run (the clock moves on) until the condition holds and it is idle. */
    private static void settle(WaitAccountActivity a, BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each round moves the looper's clock on by 100 ms so that the refresh layout's timed
            // animations advance. The wait ends only when the data matches and the layout is back
            // in its None state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean() && a.mRefreshLayout.getState() == RefreshState.None;
        });
    }

    private static Map<String, Object> shipment(int id) {
        // Server numbers come back as Long or Double, so ids are compared through Number.intValue.
        // An unknown id fails with an AssertionError.
        for (Map<String, Object> s : TestSupport.data("shipments")) if (((Number) s.get("shippingId")).intValue() == id) return s;
        throw new AssertionError(id);
    }
}
