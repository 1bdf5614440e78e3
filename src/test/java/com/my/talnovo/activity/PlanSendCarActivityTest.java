package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.common.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import support.json.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class PlanSendCarActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetServer();
        Constant.mPreManager.setGroupId(1);
        Constant.mPreManager.setUserId(1);
    }

    @Test
    public void sendCarToTheCaptain() {
        Constant.mPreManager.setRoleId(3);
        PlanSendCarActivity a = open(701);
        assertEquals("山西省 太原市", a.tvInfoSend.getText().toString());
        assertEquals("长安区中山路8号", a.tvAddrEnd.getText().toString());
        assertEquals("JH202401070001", value(a.srvPlanNo));
        assertEquals(2, a.mGoodsMsg.getChildCount());
        assertEquals("200.00", value(a.rvPayMentDetail));

        // the driver from the list; his bound car and his captains come with him
        tap(a.treDriverSelect);
        ShadowActivity.IntentForResult driverPick = shadowOf(a).getNextStartedActivityForResult();
        DriverManageActivity drivers = Robolectric.buildActivity(DriverManageActivity.class, driverPick.intent).setup().get();
        TestSupport.waitFor(() -> drivers.driverList.size() == 3);
        tapRow(drivers.findViewById(R.id.rlv_list), 0);
        shadowOf(a).receiveResult(driverPick.intent, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        assertEquals("李师傅", value(a.treDriverSelect));
        TestSupport.waitFor(() -> "晋A12345".equals(value(a.treCarSelect)) && a.carCaptainList.size() == 1);

        // another car from the car list (it has no bound driver)
        tap(a.treCarSelect);
        ShadowActivity.IntentForResult carPick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1918, carPick.requestCode);
        CarManageActivity cars = Robolectric.buildActivity(CarManageActivity.class, carPick.intent).setup().get();
        TestSupport.waitFor(() -> cars.carList.size() == 3);
        ListView carList = cars.findViewById(R.id.lv_list);
        carList.performItemClick(null, 2, 2);
        shadowOf(a).receiveResult(carPick.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        TestSupport.waitFor(() -> "晋A67890".equals(value(a.treCarSelect)) && "3".equals(a.treCarSelect.getTag()));

        a.irvSendweight.getValueView().setText("8");
        assertEquals("100.00", a.tvAllMoney.getText().toString());

        a.mCbWhoPay.setChecked(true);
        tap(a.mTvSure);
        assertEquals("请选择车队长", ShadowToast.getTextOfLatestToast());
        a.tcvCapTureSelect.performClick();
        AlertDialog captains = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("车队长：周队长", captains.getListView().getAdapter().getItem(0));
        shadowOf(captains).clickOnItem(0);
        tap(a.mTvSure);
        TestSupport.waitFor(a::isFinishing);

        Map<String, Object> s = last("shipments");
        assertEquals(-5L, s.get("shippingStatus"));
        assertEquals("晋A67890", s.get("shippingCarCode"));
        assertEquals("李师傅", s.get("shippingDriverName"));
        assertEquals("13900000001", s.get("shippingDriverMobile"));
        assertEquals(2L, s.get("shippingPaySource"));
        assertEquals("周队长", s.get("shippingPayUserName"));
        assertEquals(8.0, s.get("shippingFreightTotal"));
        assertNull(s.get("businessUserId"));
        assertEquals(92.0, goods(701).get("goodsWaitQty"));
    }

    @Test
    public void submitStopsAtWhatIsMissing() {
        int shipments = TestSupport.data("shipments").size();
        PlanSendCarActivity a = open(702);
        assertEquals(View.GONE, a.rvPayMentDetail.getVisibility());
        tap(a.mTvSure);
        assertEquals("请输入派车量", ShadowToast.getTextOfLatestToast());
        a.irvSendweight.getValueView().setText("10");
        tap(a.mTvSure);
        assertEquals("请选择需要派送的车辆", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(1918, Activity.RESULT_OK, new Intent().putExtra("carMap", "{\"carId\":3,\"carCode\":\"晋A67890\"}"));
        tap(a.mTvSure);
        assertEquals("请选择驾驶员", ShadowToast.getTextOfLatestToast());
        assertEquals(shipments, TestSupport.data("shipments").size());
    }

    @Test
    public void driverPayeeAndBusinessUser() {
        Constant.mPreManager.setRoleId(15);
        PlanSendCarActivity a = open(702);
        a.onActivityResult(1918, Activity.RESULT_OK, new Intent().putExtra("carMap", "{\"carId\":3,\"carCode\":\"晋A67890\"}"));
        a.onActivityResult(1919, Activity.RESULT_OK, new Intent().putExtra("driverMap", "{\"userId\":103,\"driverName\":\"赵师傅\",\"userName\":\"13900000003\"}"));
        a.irvSendweight.getValueView().setText("10");
        tap(a.mTvSure);
        TestSupport.waitFor(a::isFinishing);

        Map<String, Object> s = last("shipments");
        assertEquals(0L, s.get("shippingStatus"));
        assertEquals(1L, s.get("shippingPaySource"));
        assertEquals("赵师傅", s.get("shippingPayUserName"));
        assertEquals(1.0, s.get("businessUserId"));
        assertEquals(40.0, goods(702).get("goodsWaitQty"));
    }

    static PlanSendCarActivity open(int orderId) {
        String planJson = JsonUtil.toJson(plan(orderId));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanSendCarActivity.class).putExtra("planBean", planJson);
        return Robolectric.buildActivity(PlanSendCarActivity.class, intent).setup().get();
    }

    private static Map<String, Object> plan(int orderId) {
        for (Map<String, Object> p : TestSupport.data("plans")) if (((Number) p.get("orderId")).intValue() == orderId) return p;
        throw new AssertionError(orderId);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(int orderId) {
        return ((List<Map<String, Object>>) plan(orderId).get("tmsOrderGoodsList")).get(0);
    }

    private static Map<String, Object> last(String collection) {
        List<Map<String, Object>> all = TestSupport.data(collection);
        return all.get(all.size() - 1);
    }

    static String value(View row) {
        return ((TextView) row.findViewById(R.id.row_value)).getText().toString();
    }

    /** A guarded tap: NoDoubleClickUtils ignores taps within 500 ms, ButterKnife's until the looper runs. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps a row of the list, laying the list out before and after (as a frame would). */
    static void tapRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(list);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }
}
