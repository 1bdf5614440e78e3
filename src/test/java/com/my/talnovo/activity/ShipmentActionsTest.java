/*
 * Drives each shipment screen under Robolectric the way the app starts it: a plain host activity
 * runs the screen's static launcher, the intent it started is captured, and the real screen is
 * built from that intent. The shipment reaches the screen as JSON serialized from the stub
 * server's "shipments" table. Each test then clicks through the screen, confirms the dialog with
 * confirm(), and waits for the asynchronous request to finish the activity. Finally it asserts on
 * the server-side shipment maps that shipment() looks up by id.
 */
package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import support.json.JsonUtil;

/** The shipment screens, each started as WaitAccountActivity starts it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentActionsTest {

    @Before
    public void setUp() {
        // Every test asserts absolute statuses such as 0, -6 or 3, so each one must start from the
        // freshly seeded server data rather than from what the previous test wrote.
        TestSupport.resetServer();
    }

    @Test
    public void reviewPassesOrRejectsThePendingShipment() {
        WaitOrderActivity a = open(WaitOrderActivity.class, h -> WaitOrderActivity.launch(h, json(1)));
        assertEquals("山西省 太原市", a.tvInfoSend.getText().toString());
        // PlanSendCarActivityTest.value is reused here to read the value text of a labelled row
        // view.
        assertEquals("晋A12345", PlanSendCarActivityTest.value(a.srvCarcood));
        assertEquals("李师傅 13900000001", PlanSendCarActivityTest.value(a.srvDriverName));
        assertEquals(2, a.mGoodsMsg.getChildCount());
        assertEquals(2, a.imageAdapter.getItemCount());
        // Row 1 is the second goods row, and text3 and text4 are its third and fourth columns,
        // joined with a space so one assertion checks both.
        assertEquals("30.00 0.00", a.goodsRows.get(1).text3 + " " + a.goodsRows.get(1).text4);
        a.findViewById(R.id.tv_sure).performClick();
        confirm();
        // Passing goes through a confirmation dialog and then a request, so the screen only
        // finishes after the server has answered; the status is checked after that.
        TestSupport.waitFor(a::isFinishing);
        assertEquals(0L, shipment(1).get("shippingStatus"));

        // The change has to be made before json(2) is built, because the screen reads the shipment
        // from the intent's JSON and not from the server; with an empty load bill the pick-up
        // block is hidden.
        shipment(2).put("finishLoadBill", "");
        WaitOrderActivity b = open(WaitOrderActivity.class, h -> WaitOrderActivity.launch(h, json(2)));
        assertEquals(View.GONE, b.rlPickUpLayout.getVisibility());
        b.rvCommentDetail.setValue("司机不符");
        b.tvClose.performClick();
        confirm();
        TestSupport.waitFor(b::isFinishing);
        // The reject path writes status -6 and stores the comment typed into rvCommentDetail as
        // shippingDesc.
        assertEquals(-6L, shipment(2).get("shippingStatus"));
        assertEquals("司机不符", shipment(2).get("shippingDesc"));
    }

    @Test
    public void reportExceptionNeedsATypeThenRecordsIt() {
        UpUnusualActivity a = open(UpUnusualActivity.class, h -> UpUnusualActivity.start(h, json(3)));
        // Exception types load asynchronously, and for shipment 3 the screen offers five of them.
        TestSupport.waitFor(() -> a.exceptionTypes.size() == 5);
        a.findViewById(R.id.tv_sure).performClick();
        // Submitting without a type still opens the confirm dialog; the refusal toast only appears
        // after confirming.
        confirm();
        assertEquals("请选择异常原因", ShadowToast.getTextOfLatestToast());
        // The condition is true at once, so this only gives TestSupport.waitFor its pass before
        // the test checks that no exception was stored.
        TestSupport.waitFor(() -> true);
        assertTrue(TestSupport.data("shippingExceptions").isEmpty());

        a.tcvBankSelect.performClick();
        // Item 2 is the third entry in the type dialog; the stored exceptionTypeName below shows
        // which type that entry is.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        a.rvCommentDetail.setValue("发动机故障");
        a.findViewById(R.id.tv_sure).performClick();
        confirm();
        TestSupport.waitFor(a::isFinishing);
        Map<String, Object> e = TestSupport.data("shippingExceptions").get(0);
        assertEquals(3L, e.get("shippingId"));
        assertEquals("车辆故障", e.get("exceptionTypeName"));
        assertEquals("发动机故障", e.get("shippingExceptionDesc"));
    }

    @Test
    public void pendingShipmentOffersOnlyThePrepaymentException() {
        UpUnusualActivity a = open(UpUnusualActivity.class, h -> UpUnusualActivity.start(h, json(1)));
        // For shipment 1 the list holds exactly one type, the one with code 7, instead of the five
        // that shipment 3 gets.
        assertEquals(1, a.exceptionTypes.size());
        assertEquals("预付异常", a.exceptionTypes.get(0).getName());
        assertEquals(7, a.exceptionTypes.get(0).getCode());
    }

    @Test
    public void signInMovesTheShipmentOnAndTellsTheList() {
        Catcher catcher = new Catcher();
        // The catcher is registered before the screen opens so the event posted on sign-in is not
        // missed, and it is unregistered afterwards so later tests do not feed it.
        EventBus.getDefault().register(catcher);
        SignInAffirmActivityNew a = open(SignInAffirmActivityNew.class, h -> SignInAffirmActivityNew.start(h, json(5)));
        a.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> catcher.msg != null);
        EventBus.getDefault().unregister(catcher);
        // The event carries code 600 and an OrderBean with the shipment's code, which tells the
        // list which shipment moved on.
        assertEquals(600, catcher.msg.getCode());
        assertEquals("YD20240100005", ((OrderBean) catcher.msg.getObg()).getShippingCode());
        assertEquals(3L, shipment(5).get("shippingStatus"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickUpThenUnloadEachMoveTheShipmentOn() {
        // With the flag true the screen is in pick-up mode and prefills the total from the
        // shipment, shown to two decimals.
        PickUpActivity a = open(PickUpActivity.class, h -> PickUpActivity.start(h, json(3), true));
        assertEquals("30.00", a.irvTotal.getValueView().getText().toString());
        a.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals(1L, shipment(3).get("shippingStatus"));

        PickUpActivity b = open(PickUpActivity.class, h -> PickUpActivity.start(h, json(3), false));
        // With the flag false the screen is in unload mode; the edited 29.5 is stored as
        // finishUnloadTotal, and the status moves from 1 to 2.
        b.irvTotal.setValue("29.5");
        b.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(b::isFinishing);
        assertEquals(2L, shipment(3).get("shippingStatus"));
        assertEquals(29.5, shipment(3).get("finishUnloadTotal"));

        // The JSON is re-read, so it already shows status 2; a second unload is refused by the
        // server with its status-changed toast, and the status stays 2.
        PickUpActivity again = open(PickUpActivity.class, h -> PickUpActivity.start(h, json(3), false));
        again.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> "运单状态已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2L, shipment(3).get("shippingStatus"));
    }

    @Test
    public void trackListsTheShipmentsLocations() {
        LocationCheckActivity a = open(LocationCheckActivity.class, h -> LocationCheckActivity.start(h, json(4)));
        LinearLayout list = a.findViewById(R.id.ll_locations);
        // The location rows are filled after a load, so the test waits until three child views
        // exist before reading the second one.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().contains("晋中市榆次区"));
    }

    @Test
    public void detailShowsTheShipmentById() {
        // The detail screen gets only the shipment id, so the order number row is empty until the
        // server answers.
        OrderDetailActivityNew a = open(OrderDetailActivityNew.class, h -> OrderDetailActivityNew.start(h, 7));
        TestSupport.waitFor(() -> PlanSendCarActivityTest.value(a.findViewById(R.id.srv_order_no)).equals("YD20240100007"));
        assertEquals("375.00", PlanSendCarActivityTest.value(a.findViewById(R.id.srv_total_amt)));
    }

    @Test
    public void reuploadFromTheDetailSendsTheBillWithoutTheRemovedImage() {
        // The screen is built directly with a shippingId extra instead of through open, so that
        // the controller is kept for the lifecycle replay further down.
        ActivityController<OrderDetailActivityNew> detail = Robolectric.buildActivity(OrderDetailActivityNew.class,
                new Intent().putExtra("shippingId", 5)).setup();
        // The bill block only becomes visible once the detail has loaded a shipment that has an
        // unload bill.
        TestSupport.waitFor(() -> detail.get().findViewById(R.id.ll_bill).getVisibility() == View.VISIBLE);
        detail.get().findViewById(R.id.tv_reupload).performClick();
        ReuploadAcvitity a = Robolectric.buildActivity(ReuploadAcvitity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> true);
        RecyclerView images = a.findViewById(R.id.rlv_image);
        // Shipment 5's bill starts with two images; deleting the first one leaves only the second
        // one's URL to be sent.
        assertEquals(2, images.getChildCount());
        images.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        a.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("http://api.example/upload/bill/5-4.jpg", shipment(5).get("finishUnloadBill"));
        // Replaying stop and restart brings the detail back to the foreground, and the wait below
        // shows that it then shows the single remaining image.
        detail.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> ((RecyclerView) detail.get().findViewById(R.id.rlv_image)).getAdapter().getItemCount() == 1);
    }

    public static class Catcher {
        public EventMsg msg;

        @Subscribe
        public void on(EventMsg msg) {
            this.msg = msg;
        }
    }

    /** Starts the screen the way its caller does, through a host activity's startActivity. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> starter) {
        // The host is a bare Activity that has been set up, so the launcher's startActivity call
        // is recorded by its shadow instead of starting anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        // getNextStartedActivity consumes the recorded intent, and the screen is built from it
        // exactly as the launcher filled it.
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void confirm() {
        // The positive button of the most recent dialog is clicked, and the main looper is then
        // idled so that work posted by the click runs before the caller goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> shipment(int id) {
        List<Map<String, Object>> all = TestSupport.data("shipments");
        // Ids are compared through Number.intValue because the table stores numbers as Long (the
        // assertions use 0L and 3L); an unknown id throws an AssertionError that carries the id.
        for (Map<String, Object> s : all) if (((Number) s.get("shippingId")).intValue() == id) return s;
        throw new AssertionError(id);
    }

    private static String json(int id) {
        // The JSON is built from the current server map at call time, so edits made to the map
        // beforehand, as for shipment 2, reach the screen.
        return JsonUtil.toJson(shipment(id));
    }
}
