/*
 * Tests the address book across three screens: the list with its send and receive fragments, the
 * create and edit form, and the map picker. Every screen is opened through open(), which records
 * its controller in screens, and tearDown destroys them all so their lists stop receiving bus
 * events between tests. The local waitFor advances the main looper by 100 ms on each poll, so map
 * callbacks, reverse geocoding and list reloads can complete. The form and the map are linked by
 * hand: the map's result is fed back into the form through receiveResult.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.activity.MapSelectActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.creatPlan.activity.AddressListActivity;
import com.my.talnovo.creatPlan.activity.CreatAddressActivity;
import com.my.talnovo.creatPlan.fragment.SendAddressListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The address book: list (pick, edit), create through the map, edit, delete, and the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The list is static and shared by all tests; tearDown empties it after destroying each
     * screen.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.resetServer();
    }

    /** Destroys the screens, so their lists leave the event bus. */
    @After
    public void tearDown() {
        TestSupport.settle();
        // The screens are paused and stopped before being destroyed, so each goes through the
        // normal lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // The controller is recorded before setup, so a screen is destroyed in tearDown even if an
        // assertion fails right after it opens.
        screens.add(screen);
        return screen.setup().get();
    }

    @Test
    public void listPagesFiltersAndReturnsThePick() {
        // The flag true opens the list for a result, so tapping a row returns the address and
        // closes the list.
        AddressListActivity a = list(true);
        SendAddressListFragment send = a.sendFragment;
        // The receive fragment holds 3 addresses and the send fragment's first page holds 10.
        waitForRow(a.endFragment.addressList, 0, "胡斌", 3);
        waitForRow(send.addressList, 0, "孙强", 10);
        send.mRefreshLayout.autoLoadMore();
        // Loading more brings the send list to 12; the next autoLoadMore call returns false once
        // every row is loaded.
        waitFor(() -> send.addressList.size() == 12);
        assertFalse(send.mRefreshLayout.autoLoadMore());
        // Typing in the search box reloads the list with only the one matching contact.
        a.searchEditext.getEtSearch().setText("王芳");
        waitForRow(send.addressList, 0, "王芳", 1);
        tapRow(send.mRecyclerView, 0, R.id.tv_edit_item);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(CreatAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The edit icon opens the form with the row's address as JSON in the "addressmap" extra.
        assertTrue(edit.getStringExtra("addressmap").contains("王芳"));
        // A child id of 0 taps the whole row, which picks the address for the caller.
        tapRow(send.mRecyclerView, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isSend", false));
        // The result carries isSend and the picked address as JSON, which includes its phone
        // number.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("selectaddress").contains("13800001002"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapMovesAndTipsReturnThePlaceToTheForm() {
        CreatAddressActivity form = form(null);
        MapSelectActivity map = openMap(form);
        // The map starts by reverse geocoding its first position, so the address label is filled
        // before any drag.
        waitFor(() -> "北京市东城区东长安街天安门".equals(map.tvAddress.getText().toString()));
        Object before = map.regeocodeAddress;
        // Dragging 300 px to the right moves the selected point west, and the marker follows
        // selectedLatLng.
        drag(map.mapView, 300);
        assertEquals(map.selectedLatLng.longitude, map.marker.getPosition().longitude, 0);
        assertTrue(map.selectedLatLng.longitude < 116.397);
        // the drag's own reverse geocode, so it cannot land after the tip's
        waitFor(() -> map.regeocodeAddress != before);
        ((TextView) map.findViewById(R.id.et_search)).setText("陆家嘴");
        // Typing a search term fills the tip list with one entry; tapping it moves the selected
        // place there.
        waitFor(() -> map.tipAdapter.getCount() == 1);
        map.lvTips.performItemClick(null, 0, 0);
        waitFor(() -> "上海市浦东新区陆家嘴环路陆家嘴".equals(map.tvAddress.getText().toString()));
        returnPlace(form, map);
        // geoHashCode is filled last and asynchronously, so the test waits for it before reading
        // the other form fields.
        waitFor(() -> form.geoHashCode != null);
        // The region text joins province, city and district with underscores, and the region code
        // is kept as the view's tag.
        assertEquals("上海市_上海市_浦东新区", form.mCitiesAddress.getText().toString());
        assertEquals("310115", form.mCitiesAddress.getTag());
        assertEquals("陆家嘴环路陆家嘴", form.etDetailaddressAddress.getText().toString());
        assertEquals(31.239569, form.addressLat, 1e-6);
        assertEquals("wtw3sycrwtxz", form.geoHashCode);
    }

    @Test
    public void createdAddressIsStoredAndListed() {
        AddressListActivity a = list(false);
        waitForRow(a.sendFragment.addressList, 0, "孙强", 10);
        // The right title-bar button opens an empty form for a new address.
        a.titleBar.getBtnRight().performClick();
        CreatAddressActivity form = form(shadowOf(a).getNextStartedActivity());
        type(form, "钱进", "13700000001", "110101199001011111");
        MapSelectActivity map = openMap(form);
        waitFor(() -> map.regeocodeAddress != null);
        returnPlace(form, map);
        waitFor(() -> form.geoHashCode != null);
        tap(form.tvNext);
        // The success dialog appears only after the server has stored the address, so the stored
        // row can be read before the dialog is answered.
        waitForDialog("地址添加成功");
        Map<String, Object> stored = last(TestSupport.data("addresses"));
        assertEquals("钱进", stored.get("addressContacter"));
        // Addresses created from the send list are stored with addressType 1.
        assertEquals(1L, stored.get("addressType"));
        assertEquals(form.geoHashCode, stored.get("geoHashCode"));
        answer("地址添加成功", true);
        assertTrue(form.isFinishing());
        // The list reloads with the new contact first while its first page stays at 10 rows.
        waitForRow(a.sendFragment.addressList, 0, "钱进", 10);
    }

    @Test
    public void editedAddressIsListedAndDeleteNeedsConfirm() {
        AddressListActivity a = list(false);
        waitForRow(a.sendFragment.addressList, 1, "徐丽", 10);
        tapRow(a.sendFragment.mRecyclerView, 1, R.id.tv_edit_item);
        CreatAddressActivity form = form(shadowOf(a).getNextStartedActivity());
        form.etPeopleAddress.setText("徐丽丽");
        tap(form.tvNext);
        // Cancelling the success dialog still leaves the list refreshed with the edited name.
        answer("地址修改成功", false);
        waitForRow(a.sendFragment.addressList, 1, "徐丽丽", 10);

        tapRow(a.sendFragment.mRecyclerView, 1, R.id.tv_edit_item);
        form = form(shadowOf(a).getNextStartedActivity());
        form.titleBar.getBtnRight().performClick();
        answer("是否删除该地址？", false);
        // Cancelling the delete dialog leaves the form open and the table at 15 addresses.
        assertEquals("是否删除该地址？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(15, TestSupport.data("addresses").size());
        form.titleBar.getBtnRight().performClick();
        answer("是否删除该地址？", true);
        // The form is copied into a final local because the lambda below cannot capture the
        // reassigned form.
        CreatAddressActivity deleting = form;
        waitFor(deleting::isFinishing);
        // After the confirmed delete the table holds 14 addresses, and the next address moves up
        // to row 1.
        assertEquals(14, TestSupport.data("addresses").size());
        waitForRow(a.sendFragment.addressList, 1, "吴刚", 10);
    }

    @Test
    public void emptyOrBadFieldsAreRefused() {
        CreatAddressActivity form = form(null);
        // Each step fills the fields and expects one refusal. The checks run in order: id number,
        // name, phone, then region, and no dialog opens for any of them.
        String[][] steps = {{"", "", "", "请填写身份证号"}, {"", "", "110101199001011111", "请填写发货人姓名"},
                {"钱进", "", "110101199001011111", "请填写托运人手机号"}, {"钱进", "123", "110101199001011111", "请选择省-市-区（县）"}};
        for (String[] step : steps) {
            type(form, step[0], step[1], step[2]);
            tap(form.tvNext);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The region check reads the tag, so setting one passes that step and the next refusal
        // concerns the detail address.
        form.mCitiesAddress.setTag("110101");
        tap(form.tvNext);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        form.etDetailaddressAddress.setText("东长安街");
        tap(form.tvNext);
        // The phone format refusal comes last and is asynchronous; nothing is added to the table.
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, TestSupport.data("addresses").size());
    }

    @Test
    public void knownContactOffersItsIdNumberOnlyOnConfirm() {
        CreatAddressActivity form = form(null);
        type(form, "张伟", "13800001001", "110101199001011111");
        form.mCitiesAddress.setTag("110101");
        form.etDetailaddressAddress.setText("东长安街");
        tap(form.tvNext);
        // A phone that belongs to a known contact makes the form offer that contact's stored id
        // number before saving.
        answer("该联系人已登记身份证号110101198001011234，是否使用？", false);
        // Cancelling keeps the typed id number, and confirming replaces it; neither answer stores
        // a new address.
        assertEquals("110101199001011111", form.etIdNumber.getText().toString());
        tap(form.tvNext);
        answer("该联系人已登记身份证号110101198001011234，是否使用？", true);
        assertEquals("110101198001011234", form.etIdNumber.getText().toString());
        assertEquals(15, TestSupport.data("addresses").size());
    }

    private static AddressListActivity list(boolean forResult) {
        // Type 0 and the forResult flag are the extras the list reads to choose its fragments and
        // what a row tap does.
        Intent intent = new Intent().putExtra("type", 0).putExtra("forResult", forResult);
        return open(AddressListActivity.class, intent);
    }

    private static CreatAddressActivity form(Intent intent) {
        return open(CreatAddressActivity.class, intent);
    }

    private static void type(CreatAddressActivity form, String name, String phone, String id) {
        form.etPeopleAddress.setText(name);
        form.etPhonenumAddress.setText(phone);
        form.etIdNumber.setText(id);
    }

    private static MapSelectActivity openMap(CreatAddressActivity form) {
        tap(form.rlCitiesAddress);
        // The region row starts the map for a result, and that same intent is used to build the
        // map screen.
        return open(MapSelectActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
    }

    private static void returnPlace(CreatAddressActivity form, MapSelectActivity map) {
        map.findViewById(R.id.tv_sure_map).performClick();
        assertTrue(map.isFinishing());
        // The map's result code and intent are passed to the form as if the map had returned
        // normally.
        shadowOf(form).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    private static void drag(MapView view, float dx) {
        // All three events share one timestamp; the move goes halfway and the up event ends at the
        // full dx.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    /** A tap after the looper has run (ButterKnife ignores a second tap until then). */
    private static void tap(View view) {
        // Idling first runs any pending posts, so the tap counts as a new tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Lays the list out and taps the row (or its child view). */
    private static void tapRow(RecyclerView list, int position, int childId) {
        // The list is measured and laid out so its ViewHolders exist; 2400 px is tall enough for
        // the rows used here, and an unbound position makes the lookup return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Waits until the list has the size and the row shows the contact. */
    private static void waitForRow(List<SelfHashMap<String, Object>> list, int row, String contact, int size) {
        // Both the size and the contact must match, because the list reloads asynchronously and a
        // size check alone could pass on stale rows.
        waitFor(() -> list.size() == size && contact.equals(list.get(row).getAllString("addressContacter")));
    }

    /** Waits for the dialog and presses its confirm or cancel button. */
    private static void answer(String message, boolean confirm) {
        waitForDialog(message).getButton(confirm ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling after the click lets the button's handlers and any follow-up request run before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForDialog(String message) {
        // The dialog must be showing and have this message, so an older or dismissed dialog cannot
        // satisfy the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll moves the main looper 100 ms forward, so delayed posts and map callbacks
            // run while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static Map<String, Object> last(List<Map<String, Object>> items) {
        // The newest entry is the last one in the list; an empty list makes get throw.
        return items.get(items.size() - 1);
    }
}
