/*
 * Robolectric tests drive CreatPlanActivity against the stub server that TestSupport resets and
 * signs into before each test, then read the stored plans back through TestSupport.data("plans").
 * Each test opens the screen through the same static starters a caller would use (via open). It
 * waits for the screen's asynchronous lookups to arrive, then fills or reads rows through the
 * shared helpers and taps submit. Success shows as a confirmation AlertDialog, an EventBus code
 * posted when that dialog is acknowledged, and the plan maps the server kept; refusals show as the
 * latest toast.
 */
package com.my.talnovo.creatPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.common.enpty.eventbusBean.EventMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.creatPlan.activity.AddressListActivity;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;
import com.my.talnovo.creatPlan.activity.RuleLookActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import support.json.JsonUtil;

/** The plan form: create, edit, view, outside contacts and the rule view; the form's refusals, totals and rule block. */
@RunWith(RobolectricTestRunner.class)
public class CreatPlanActivityTest {

    /**
     * Every test starts from fresh server data and a signed-in user, with group and user ids set
     * to 1, so counts taken at the start of a test change only through that test.
     */
    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.signIn(1);
        Constant.mPreManager.setGroupId(1);
        Constant.mPreManager.setGroupName("示例物流");
        Constant.mPreManager.setUserId(1);
    }

    /**
     * Subscriber that keeps the code of the last EventMsg it receives; tests register it only
     * around a dialog click and a looper idle, so the code it holds comes from that click.
     */
    public static class Events {
        int code;

        @Subscribe
        public void on(EventMsg msg) {
            code = msg.getCode();
        }
    }

    @Test
    public void createPlan() {
        int plans = TestSupport.data("plans").size();
        CreatPlanActivity a = fill(open(-1, false), true);
        tap(a.tvSubmit);
        AlertDialog done = saved("计划创建成功！");
        Events events = new Events();
        EventBus.getDefault().register(events);
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        // 500 is the code posted once the success dialog is acknowledged; the edit test gets the
        // same code through the negative button.
        assertEquals(500, events.code);
        assertTrue(a.isFinishing());

        // The new plan is read as the last element of the server's list, so this depends on the
        // stub appending new plans.
        assertEquals(plans + 1, TestSupport.data("plans").size());
        Map<String, Object> plan = last();
        assertEquals("太原-石家庄", plan.get("orderName"));
        // Whole numbers come back as Long and decimals as Double, so expected values carry the
        // matching type; assertEquals(Object, Object) would fail on 0 against 0L.
        assertEquals(0L, plan.get("orderType"));
        assertEquals("河北省", plan.get("loadProvinceName"));
        assertEquals("马超", plan.get("orderUnloadContacter"));
        // Freight 50 × 20 = 1000, grossed up by the 0.05 service rate to 1000 / 0.95 = 1052.632,
        // leaves a service fee of 52.632.
        assertEquals(1052.632, plan.get("orderTotalAmt"));
        assertEquals(52.632, (Double) plan.get("orderServiceFee"), 0.001);
        Map<String, Object> goods = goods(plan);
        assertEquals("石灰石", goods.get("goodsName"));
        assertEquals("吨", goods.get("goodsSettlementUnit"));
        assertEquals(20.0, goods.get("goodsWaitQty"));
        assertEquals(0.0, ((Map<?, ?>) plan.get("tmsOrderRule")).get("shippingOtherDeduct"));
    }

    @Test
    public void editPlan() {
        int plans = TestSupport.data("plans").size();
        CreatPlanActivity a = open(701, true);
        // The order and its lookup lists load asynchronously; the form is asserted only once the
        // order, the single captain option and both business types are in.
        TestSupport.waitFor(() -> a.editingOrder != null && a.captainItems.size() == 1 && a.businessTypeItems.size() == 2
                && !a.goodsTypeItems.isEmpty());
        assertEquals("编辑计划", ((TextView) a.titleBar.findViewById(R.id.title_text)).getText().toString());
        assertEquals("赵发货", a.mSendTitle.getText().toString());
        assertEquals("石灰石", text(a.rvGoodsName));
        assertEquals("吨", text(a.tcvGoodsUnit));
        assertEquals("整车", text(a.tcvSendType));
        assertEquals("矿建材料", text(a.tcvGoodsClassify));
        assertEquals("周队长", text(a.tcvCaptainAccount));
        assertEquals(R.id.radio_county1, a.radioCountyRule.getCheckedRadioButtonId());
        assertTrue(a.cbLoseRule.isChecked());

        // Changing the unit price recalculates freight at once: 15 × the stored quantity of 100
        // gives 1500.000, which the server then stores as orderFreightTotal.
        a.tcvSendUnitprice.getValueView().setText("15");
        assertEquals("1500.000", text(a.tcvSendAllprice));
        tap(a.tvSubmit);
        Events events = new Events();
        EventBus.getDefault().register(events);
        saved("计划更新成功！").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        assertEquals(500, events.code);

        Map<String, Object> plan = plan(701);
        assertEquals(15.0, plan.get("orderSettlementUnitprice"));
        assertEquals(1500.0, plan.get("orderFreightTotal"));
        assertEquals(201L, plan.get("carCaptainId"));
        assertEquals(1L, ((Map<?, ?>) plan.get("tmsOrderRule")).get("ruleId"));
        assertEquals(100.0, goods(plan).get("goodsWaitQty"));
        // Editing updates plan 701 in place, so the plan count is unchanged.
        assertEquals(plans, TestSupport.data("plans").size());
    }

    @Test
    public void viewPlanReadOnly() {
        // startWithOrder, unlike the edit-mode starter, opens the plan read-only: submit and the
        // outside-contacts check are hidden and inputs are disabled.
        CreatPlanActivity a = open(702, false);
        TestSupport.waitFor(() -> a.editingOrder != null);
        assertEquals("砂石运输", text(a.rvPathName));
        assertEquals("20", text(a.tcvSendUnitprice));
        assertEquals(View.GONE, a.tvSubmit.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_check_outpeople).getVisibility());
        assertFalse(a.rvPathName.getValueView().isEnabled());
        assertFalse(a.findViewById(R.id.tv_send_openaddress).isEnabled());
    }

    @Test
    public void outsideContactsRuleView() {
        CreatPlanActivity a = open(-1, false);
        TestSupport.waitFor(() -> a.outPeopleItems.size() == 3);
        // Three passes through the outside-people dialog pick indices 0, 1 and 0 again; the row is
        // then expected to name two people.
        for (int i : new int[]{0, 1, 0}) {
            tap(a.rvOutPeople);
            // The dialog's list is reached as the second child of the title view's parent, so this
            // depends on that dialog's view layout.
            ListView people = (ListView) ((ViewGroup) a.outPeopleDialog.titleView.getParent()).getChildAt(1);
            people.performItemClick(null, i, i);
        }
        assertEquals("王经理,赵会计", text(a.rvOutPeople));
        tap(a.findViewById(R.id.tv_check_outpeople));
        // The check button starts RuleLookActivity; it is built from the captured intent to see
        // how it shows the chosen names.
        Intent started = shadowOf(a).getNextStartedActivity();
        RuleLookActivity look = Robolectric.buildActivity(RuleLookActivity.class, started).setup().get();
        TestSupport.waitFor(() -> !text(look.rvOutpeople1).isEmpty());
        assertEquals("王经理,赵会计", text(look.rvOutpeople1));
        assertEquals("王经理", text(look.rvOutpeople2));
        assertEquals("赵会计", text(look.rvOutpeople7));
        assertEquals("赵会计", text(look.rvOutpeople10));
        assertEquals("", text(look.rvOutpeople4));
    }

    @Test
    public void missingInputStopsSubmit() {
        int plans = TestSupport.data("plans").size();
        CreatPlanActivity a = open(-1, false);
        // With nothing filled, the refusal concerns the plan name; after filling everything but
        // the end address, it concerns the receiving address.
        tap(a.tvSubmit);
        assertEquals("请输入计划名称", ShadowToast.getTextOfLatestToast());
        fill(a, false);
        tap(a.tvSubmit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // A second of looper time lets any request the tap queued finish before the count is
        // compared, so an unchecked submit would show up as an extra plan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(plans, TestSupport.data("plans").size());
    }

    @Test
    public void calculateWayAndOilRatioAreChecked() {
        int plans = TestSupport.data("plans").size();
        CreatPlanActivity a = fill(open(-1, false), true);
        // Clearing the tag on the pricing row's title view makes the form treat the pricing method
        // as unchosen, though the row still shows text.
        a.tcvSendType.getTitlevalueView().setTag(null);
        tap(a.tvSubmit);
        assertEquals("请选择计价方式", ShadowToast.getTextOfLatestToast());
        pick(a.tcvSendType, 0);
        // Turning the oil switch on without setting a ratio brings the oil ratio refusal, and
        // again no plan is stored.
        a.mCbOilSwich.setChecked(true);
        tap(a.tvSubmit);
        assertEquals("油气比例小于10", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(plans, TestSupport.data("plans").size());

        // A stored oilGasScale of 0.29 appears in the edit form as 29, the scale times 100.
        plan(701).put("oilGasEnable", 1);
        plan(701).put("oilGasScale", 0.29);
        CreatPlanActivity edit = open(701, true);
        TestSupport.waitFor(() -> edit.editingOrder != null);
        assertEquals("29", edit.mEtOilRatio.getText().toString());
    }

    @Test
    public void totalsFollowQuantityPriceAndRate() {
        CreatPlanActivity a = open(-1, false);
        TestSupport.waitFor(() -> a.serviceRate == 0.05);
        a.tcvSendUnitprice.getValueView().setText("50");
        a.rvWeightPlan.getValueView().setText("20");
        assertEquals("1000.000", text(a.tcvSendAllprice));
        // Plan total is freight divided by one minus the rate: 1000 / 0.95 = 1052.632, and after
        // the price change 1200 / 0.95 = 1263.158, both to three decimals.
        assertEquals("1052.632", text(a.tcvPlanAllprice));
        a.tcvSendUnitprice.getValueView().setText("60");
        assertEquals("1200.000", text(a.tcvSendAllprice));
        assertEquals("1263.158", text(a.tcvPlanAllprice));
    }

    @Test
    public void onlyBulkClassSendsTheRuleBlock() throws Exception {
        CreatPlanActivity bulk = fill(open(-1, false), true);
        tap(bulk.tvSubmit);
        saved("计划创建成功！");
        assertEquals(1L, last().get("orderSettlementClass"));
        assertTrue(last().get("tmsOrderRule") instanceof Map);

        CreatPlanActivity other = fill(open(-1, false), true);
        // Item 1 is chosen by reading the spinner's private popup field through reflection and
        // clicking on that ListPopupWindow, so this depends on the field's name.
        other.settlementClassSpinner.performClick();
        java.lang.reflect.Field popup = other.settlementClassSpinner.getClass().getDeclaredField("popup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(other.settlementClassSpinner)).performItemClick(1);
        assertEquals("快消", other.settlementClassSpinner.getText().toString());
        // Choosing the second class hides the rule block; the stored plan then has class 0 and no
        // tmsOrderRule, while the default class 1 sends it as a map.
        assertEquals(View.GONE, other.mInRuleLayout.getVisibility());
        tap(other.tvSubmit);
        saved("计划创建成功！");
        assertEquals(0L, last().get("orderSettlementClass"));
        assertNull(last().get("tmsOrderRule"));
    }

    /**
     * A plain host activity calls one of the static starters, and the intent it recorded builds
     * and sets up CreatPlanActivity. orderId -1 means create; otherwise edit chooses the editing
     * starter over the viewing one.
     */
    private static CreatPlanActivity open(int orderId, boolean edit) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (orderId == -1) CreatPlanActivity.startCreate(host);
        else if (edit) CreatPlanActivity.startWithOrderMode(host, orderId, true);
        else CreatPlanActivity.startWithOrder(host, orderId);
        return Robolectric.buildActivity(CreatPlanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Fills the whole create form; the end address only when asked. */
    private static CreatPlanActivity fill(CreatPlanActivity a, boolean endAddress) {
        // The picks below index into these asynchronously loaded lists, so the rate, three goods
        // types and two business types must be in first.
        TestSupport.waitFor(() -> a.serviceRate == 0.05 && a.goodsTypeItems.size() == 3 && a.businessTypeItems.size() == 2);
        pickAddress(a, R.id.tv_send_openaddress, 4, true);
        if (endAddress) pickAddress(a, R.id.tv_end_openaddress, 13, false);
        a.rvPathName.getValueView().setText("太原-石家庄");
        a.rvGoodsName.getValueView().setText("石灰石");
        pick(a.tcvPlanUnit, 0);
        // settlementUnitItems is awaited after the plan unit is picked and before the goods unit
        // is picked.
        TestSupport.waitFor(() -> a.settlementUnitItems.size() == 2);
        pick(a.tcvGoodsUnit, 0);
        pick(a.tcvSendType, 0);
        pick(a.tcvGoodsClassify, 1);
        pick(a.tcvSendClassify, 0);
        a.rvWeightPlan.getValueView().setText("20");
        a.tcvSendUnitprice.getValueView().setText("50");
        a.tcvShippingOtherDeduct.getValueView().setText("0");
        return a;
    }

    /** The address list's answer, as AddressListActivity returns it. */
    private static void pickAddress(CreatPlanActivity a, int button, int addressId, boolean isSend) {
        tap(a.findViewById(button));
        // The address button must open AddressListActivity for a result; the test answers that
        // request itself with the stored address as JSON and the isSend flag, without running the
        // list screen.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), open.intent.getComponent().getClassName());
        Map<String, Object> address = find("addresses", "addressId", addressId);
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectaddress", JsonUtil.toJson(address)).putExtra("isSend", isSend));
    }

    /**
     * Clicks the row, then chooses item index in whichever AlertDialog was shown last, so the row
     * must show its choice dialog synchronously.
     */
    private static void pick(View row, int index) {
        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /**
     * Waits until the latest dialog carries the given message and returns it so the caller can
     * press a button; the message tells a create from an update.
     */
    private static AlertDialog saved(String message) {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each tap first moves the shadow clock forward a second and runs pending main-looper work, so
     * taps in a row are a second apart and earlier posted work has run.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Rows are compound views whose shown value is the TextView with id row_value inside them.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.row_value)).getText().toString();
    }

    private static Map<String, Object> plan(int orderId) {
        return find("plans", "orderId", orderId);
    }

    private static Map<String, Object> last() {
        List<Map<String, Object>> plans = TestSupport.data("plans");
        return plans.get(plans.size() - 1);
    }

    /**
     * Ids are compared through Number.intValue because the stub holds them as Long; a missing id
     * fails the test with the collection name and id.
     */
    private static Map<String, Object> find(String collection, String key, int id) {
        for (Map<String, Object> item : TestSupport.data(collection)) if (((Number) item.get(key)).intValue() == id) return item;
        throw new AssertionError(collection + " " + id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(Map<String, Object> plan) {
        return ((List<Map<String, Object>>) plan.get("tmsOrderGoodsList")).get(0);
    }
}
