/*
 * Robolectric tests that drive the home tab's plan list, its row buttons and shortcuts, and the
 * plan-manager, goods-source and take-source screens, with the server data reset before each test.
 * open() puts the fragment in a plain AppCompatActivity and stores that activity in host.
 * started() then reads the intents host launched, one per call, so taps and checks must run in the
 * same order. Rows are read through row(), taps go through tap() so the click guards let them
 * through, and settle() is used wherever the refresh layout animates. Results are checked both on
 * screen and in TestSupport.data, whose maps the app's requests change.
 */
package com.my.talnovo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.activity.CarSourceActivity;
import com.my.talnovo.activity.GoodsSourceActivity;
import com.my.talnovo.activity.LocationCheckActivity;
import com.my.talnovo.activity.PlanManagerActivity;
import com.my.talnovo.activity.PlanSendCarActivity;
import com.my.talnovo.activity.QRAllotCoodActivity;
import com.my.talnovo.activity.RobBillsActivity;
import com.my.talnovo.adapter.SelectPlanAdapter;
import com.my.talnovo.common.enpty.PowerBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.creatPlan.activity.CreatPlanActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talnovo.lib.listener.OnSelectIdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import support.json.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class FaceHomeFragmentTest {
    /**
     * Set by each open() and read by started() and the no-launch checks; tests that build an
     * activity directly check that activity instead, since nothing it starts reaches host.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Every test starts from fresh server data with full power and role 3; tests that need
        // less power change these before opening a screen, because the screens read them when they
        // bind.
        TestSupport.resetServer();
        Constant.mPreManager.givePower();
        Constant.mPreManager.setRoleId(3);
    }

    @Test
    public void planListPagesThePlansInStatus2() {
        FaceHomeFragment f = open();
        // The list fills after open() returns, so the test waits for the first page, which holds
        // 10 plans.
        TestSupport.waitFor(() -> f.orderList.size() == 10);
        // Row 2 is plan 703; rows follow orderId, which starts at 701 for row 0.
        SelectPlanAdapter.ViewHolder row = row(f, 2);
        assertEquals("计划号:JH202401080703", row.tvOrdernoItem.getText().toString());
        assertEquals("山西省 大同市", row.tvAddrStartItem.getText().toString());
        assertEquals("河北省 唐山市", row.tvAddrEndItem.getText().toString());
        assertEquals("煤炭 运输进度", row.tvPlanName.getText().toString());
        // The four views are joined with single spaces so one assertion covers total amount, unit,
        // waiting amount and unit.
        assertEquals("120.00 吨 30.00 吨", row.tvAllAmount.getText() + " " + row.tvUnit.getText() + " " + row.tvWaitNum.getText() + " " + row.tvUnit2.getText());
        // 75 equals (120 − 30) / 120 × 100 for this row's total and waiting amounts.
        assertEquals(75, row.progressBar.getProgress());
        assertEquals("自建计划", row.mOrderType.getText().toString());

        // The refresh layout gets a fixed 480×1600 size before autoLoadMore so its loading
        // animation has a laid-out view to run on.
        layout(f.mRefreshLayout);
        f.mRefreshLayout.autoLoadMore();
        // The status-2 list has one plan past the first page, giving 11. Waiting for
        // RefreshState.None means the autoRefresh below starts from an idle layout.
        settle(() -> f.orderList.size() == 11 && f.mRefreshLayout.getState() == RefreshState.None);
        assertEquals(711, f.orderList.get(10).getInteger("orderId").intValue());
        f.mRefreshLayout.autoRefresh();
        // A refresh reloads page one in place of the list, so the size drops back to 10 rather
        // than growing.
        settle(() -> f.orderList.size() == 10);
    }

    @Test
    public void withoutOrderFindPowerNothingIsAskedOrShown() {
        // Undoes the givePower from setUp, so the fragment opens without list permission.
        Constant.mPreManager.clearPower();
        FaceHomeFragment f = open();
        assertTrue(f.orderList.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, f.statusLayout.getVisibility());
        // The more link is gated by the same permission: it shows a toast and starts no screen.
        tap(f.getView().findViewById(R.id.tv_more));
        assertEquals("暂无查看权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void planActionsChangeThePlanAfterConfirm() {
        FaceHomeFragment f = open();
        TestSupport.waitFor(() -> f.orderList.size() == 10);
        tap(row(f, 0).tvClosePlan);
        // Cancel must leave plan 701 unchanged. idle() runs any queued work first, so a late
        // change would still be caught.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The server data holds whole numbers as Long, so the expected values carry an L.
        assertEquals(2L, plan(701).get("orderStatus"));
        tap(row(f, 0).tvClosePlan);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Closing sets status 0. The list only shows status 2, so 701 drops out and 702 becomes
        // row 0; settle keeps the clock moving while the list reloads.
        settle(() -> plan(701).get("orderStatus").equals(0L) && f.orderList.get(0).getInteger("orderId") == 702);

        assertEquals("完成计划", row(f, 0).tvSurePlan.getText().toString());
        tap(row(f, 0).tvSurePlan);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Completing sets status 3 and the list moves up again, leaving 703 first.
        settle(() -> plan(702).get("orderStatus").equals(3L) && f.orderList.get(0).getInteger("orderId") == 703);
    }

    @Test
    public void planManagerListsEveryStatusAndAssignsAWaitingPlan() {
        // The plan manager is built on its own, so its list and refresh layout are read from the
        // activity rather than from host.
        PlanManagerActivity a = Robolectric.buildActivity(PlanManagerActivity.class).setup().get();
        TestSupport.waitFor(() -> a.planList.size() == 10);
        layout(a.mRefreshLayout);
        a.mRefreshLayout.autoLoadMore();
        // Listing every status gives 12 plans, two past the first page; row 11, the last, is plan
        // 712, which starts in a status other than 2.
        settle(() -> a.planList.size() == 12 && a.mRefreshLayout.getState() == RefreshState.None);
        assertEquals("确认指派", row(a.mRecyclerView, 11).tvSurePlan.getText().toString());
        tap(row(a.mRecyclerView, 11).tvSurePlan);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After assigning, the screen reloads its first page (10 plans), and 712 is now in status
        // 2.
        settle(() -> plan(712).get("orderStatus").equals(2L) && a.planList.size() == 10 && a.mRefreshLayout.getState() == RefreshState.None);
        a.mRefreshLayout.autoLoadMore();
        settle(() -> a.planList.size() == 12);
        // With 712 in status 2, the same last row now offers completion instead of assignment.
        assertEquals("完成计划", row(a.mRecyclerView, 11).tvSurePlan.getText().toString());
    }

    @Test
    public void rowButtonsOpenThePlanScreens() throws Exception {
        FaceHomeFragment f = open();
        TestSupport.waitFor(() -> f.orderList.size() == 10);
        tap(row(f, 0).tvDetailPlan);
        Intent detail = started(CreatPlanActivity.class);
        // Detail and edit both open CreatPlanActivity with the plan id under orderid; only isedit
        // tells them apart.
        assertEquals(701, detail.getIntExtra("orderid", 0));
        assertFalse(detail.getBooleanExtra("isedit", false));
        tap(row(f, 0).tvEditPlan);
        assertTrue(started(CreatPlanActivity.class).getBooleanExtra("isedit", false));
        tap(row(f, 1).tvOrderSendcarItem);
        // Send-car passes the whole plan as JSON under planBean; parsing it back as a Map lets the
        // test read its orderCode.
        assertEquals("JH202401070002", ((Map<?, ?>) JsonUtil.fromJson(started(PlanSendCarActivity.class).getStringExtra("planBean"), Map.class)).get("orderCode"));
        tap(row(f, 2).tvQrSendcarItem);
        // The intent from the QR button is fed to a real QRAllotCoodActivity so its text and
        // generated image can be checked.
        QRAllotCoodActivity qr = Robolectric.buildActivity(QRAllotCoodActivity.class, started(QRAllotCoodActivity.class)).setup().get();
        assertEquals("计划号:JH202401080703\n山西省大同市 → 河北省唐山市\n煤炭 待配量 30.00吨", ((TextView) qr.findViewById(R.id.tv_plan_info)).getText().toString());
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // getPixels writes ARGB ints row by row with a stride of the image width, the layout
        // RGBLuminanceSource expects.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // ZXing turns the pixels into black and white and decodes them; the QR code must hold
        // exactly the plan code.
        assertEquals("JH202401080703", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void buttonsFollowPowersRoleAndStatus() {
        // plan712() is a JSON copy, so setting status 2 here changes only this row and leaves the
        // server data alone.
        SelfHashMap<String, Object> running = plan712();
        running.put("orderStatus", 2);
        SelectPlanAdapter.ViewHolder row = bind(running);
        assertEquals(View.VISIBLE, row.llButtonLayout1.getVisibility());
        assertEquals(View.VISIBLE, row.tvClosePlan.getVisibility());
        assertEquals(View.VISIBLE, row.llButtonLayout2.getVisibility());
        assertEquals(View.VISIBLE, row.tvQrSendcarItem.getVisibility());
        assertEquals(View.VISIBLE, row.tvOrderSendcarItem.getVisibility());

        // The untouched plan 712 waits for assignment: its button offers assignment, and both
        // close and the second button row are hidden.
        row = bind(plan712());
        assertEquals("确认指派", row.tvSurePlan.getText().toString());
        assertEquals(View.GONE, row.tvClosePlan.getVisibility());
        assertEquals(View.GONE, row.llButtonLayout2.getVisibility());

        // Role 15 with a PowerBean whose only set field is orderFindStatus = 1 hides the running
        // plan's action rows and send-car buttons that role 3 with full power showed.
        Constant.mPreManager.setRoleId(15);
        PowerBean power = new PowerBean();
        power.orderFindStatus = 1;
        Constant.mPreManager.setUserPower(power);
        row = bind(running);
        assertEquals(View.GONE, row.llButtonLayout1.getVisibility());
        assertEquals(View.GONE, row.tvQrSendcarItem.getVisibility());
        assertEquals(View.GONE, row.tvOrderSendcarItem.getVisibility());

        // The fragment is opened only after the power change, so the create shortcut sees the
        // reduced power and refuses with a toast.
        FaceHomeFragment f = open();
        tap(f.getView().findViewById(R.id.tv_signin_home));
        assertEquals("不允许创建", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        Constant.mPreManager.setGroupId(1);
        FaceHomeFragment f = open();
        tap(f.getView().findViewById(R.id.tv_more));
        // The intent from the more link is fed to a real PlanManagerActivity to check that it
        // loads its first 10 plans.
        PlanManagerActivity plans = Robolectric.buildActivity(PlanManagerActivity.class, started(PlanManagerActivity.class)).setup().get();
        TestSupport.waitFor(() -> plans.planList.size() == 10);
        tap(f.getView().findViewById(R.id.tv_signin_home));
        // Create from the shortcut carries no orderid, unlike the row's detail and edit buttons.
        assertFalse(started(CreatPlanActivity.class).hasExtra("orderid"));
        tap(f.getView().findViewById(R.id.tv_carmanage_home));
        CarSourceActivity cars = Robolectric.buildActivity(CarSourceActivity.class, started(CarSourceActivity.class)).setup().get();
        // The car screen is built from its intent and must load 3 cars.
        TestSupport.waitFor(() -> cars.carAdapter.getCount() == 3);
        tap(f.getView().findViewById(R.id.tv_goodsmanage_home));
        started(GoodsSourceActivity.class);
        tap(f.getView().findViewById(R.id.tv_locationquery_home));
        started(LocationCheckActivity.class);
        // The message icon only shows a toast; the null check proves no screen was queued.
        tap(f.getView().findViewById(R.id.iv_message));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void goodsSourceCallsTheContactAndTakesTheSource() {
        // The controller is kept so the screen can later be paused, stopped and restarted.
        ActivityController<GoodsSourceActivity> goods = Robolectric.buildActivity(GoodsSourceActivity.class).setup();
        GoodsSourceActivity a = goods.get();
        ViewGroup list = a.findViewById(R.id.ll_goods_source);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        first.findViewById(R.id.tv_call_phone).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the call dialog starts a dial intent whose data is a tel: URI holding the
        // source's contact number.
        assertEquals("tel:13800000703", shadowOf(a).getNextStartedActivity().getData().toString());

        first.findViewById(R.id.tv_rob_bills).performClick();
        // The take-source button's intent is fed to a real RobBillsActivity, whose action button
        // sends the request.
        RobBillsActivity rob = Robolectric.buildActivity(RobBillsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        rob.findViewById(R.id.tv_plan_action).performClick();
        // The wait ends only when plan 703's orderPlanStatus is 0 and the success dialog is
        // showing with its message; dialog() is checked for null first, since no dialog may exist
        // yet.
        TestSupport.waitFor(() -> plan(703).get("orderPlanStatus").equals(0L) && dialog() != null && dialog().isShowing()
                && "货源抢单成功，请前往我的货源查看".equals(String.valueOf(shadowOf(dialog()).getMessage())));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the success dialog closes the take-source screen.
        assertTrue(rob.isFinishing());
        goods.pause().stop().restart();
        // Coming back through restart reloads the list, and the source just taken is no longer
        // shown, leaving one.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void bannerShowsItsTwoImagesInTurn() throws Exception {
        FaceHomeFragment f = open();
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) f.mADBanner.getChildAt(0);
        // The pager creates its page views only once measured and laid out, so its children are
        // counted after this.
        layout(f.mADBanner);
        assertEquals(2, pager.getChildCount());
        assertTrue(imagePath((ImageView) pager.getChildAt(0)).endsWith("veer-311858238.jpg"));
        assertTrue(imagePath((ImageView) pager.getChildAt(1)).endsWith("veer-308791749.jpg"));
        assertEquals(0, pager.getCurrentItem());
        // Five seconds of clock time turns to page 1, and five more wrap back to page 0, so the
        // banner cycles through its two images.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, pager.getCurrentItem());
    }

    private FaceHomeFragment open() {
        // Each call makes a new host, so started() only sees intents from the latest opened
        // fragment.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaceHomeFragment f = new FaceHomeFragment();
        f.setOnSelectIdListener(new OnSelectIdListener() {});
        // commitNow adds the fragment at once, so its views and fields exist when open() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private SelectPlanAdapter.ViewHolder bind(SelfHashMap<String, Object> plan) {
        // A one-row adapter outside any RecyclerView applies the button rules without loading a
        // list; it reads the power and role current at bind time.
        SelectPlanAdapter adapter = new SelectPlanAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(plan), false);
        // The FrameLayout is only a parent for inflating the row; view type 0 is the adapter's
        // single row kind.
        SelectPlanAdapter.ViewHolder holder = (SelectPlanAdapter.ViewHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static SelfHashMap<String, Object> plan712() {
        // A JSON round trip gives a separate SelfHashMap, so tests can edit it without touching
        // the server data; the TypeToken keeps the generic type for the parser.
        return (SelfHashMap<String, Object>) JsonUtil.fromJson(JsonUtil.toJson(plan(712)), new TypeToken<SelfHashMap<String, Object>>() {}.getType());
    }

    private static Map<String, Object> plan(int orderId) {
        // Returns the live map from the server data, so later reads see changes made by the app's
        // requests; an unknown id fails the test with that id.
        for (Map<String, Object> p : TestSupport.data("plans")) if (((Number) p.get("orderId")).intValue() == orderId) return p;
        throw new AssertionError(orderId);
    }

    private static SelectPlanAdapter.ViewHolder row(FaceHomeFragment f, int position) {
        return row(f.mRecyclerView, position);
    }

    private static SelectPlanAdapter.ViewHolder row(RecyclerView list, int position) {
        // scrollToPosition only takes effect at the next layout, so the list is laid out before
        // and after it; without the second pass findViewHolderForAdapterPosition gives null for a
        // row that was off screen.
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return (SelectPlanAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private Intent started(Class<?> screen) {
        // Each call takes the next queued intent, so calls must follow the order of the taps; with
        // none queued, intent is null and the test fails.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AlertDialog dialog() {
        // This is the most recent alert dialog ever shown, so it can still be one from an earlier
        // step.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The path the banner's loader gave Glide for this page. */
    private static String imagePath(ImageView image) throws Exception {
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Reads the request's private field named model by reflection; getDeclaredField throws if
        // the request class has no such field.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    /** Runs the looper with the clock moving (the refresh layout animates), until the condition holds. */
    private static void settle(java.util.function.BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each check moves the clock by 100 ms and runs what falls due, so animations and
            // delayed posts advance between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void idle() {
        // Runs only tasks already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A guarded tap: NoDoubleClickUtils ignores taps within 500 ms, ButterKnife's until the looper runs. */
    private static void tap(View view) {
        // The clock moves before idle() so tasks that became due run, and both guards are clear
        // before the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        view.performClick();
    }

    private static void layout(View view) {
        // Exact 480×1600 specs give the view the same size in every run, whatever the test window
        // is.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}
