/*
 * Drives the car list, the driver list and the bind-car screens against the stub server's seed
 * data for group 1, passing results from one screen to the next by hand. Each started activity is
 * taken from shadowOf(...).getNextStartedActivity() and built with that intent. A screen that
 * should reload is cycled through pause/stop/restart/start/resume. Row taps reuse
 * PlanSendCarActivityTest's helpers, which lay the RecyclerView out first so that its view holders
 * exist.
 */
package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The car and driver lists as the Mine tab opens them, and binding a car to a driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverCarListsTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        // The lists load for group 1, and the waits below expect three entries each.
        Constant.mPreManager.setGroupId(1);
    }

    @Test
    public void carListShowsTheGroupsCars() {
        CarManageActivity a = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        // The adapter fills asynchronously from the server, so the test waits for all three cars
        // before it reads row 2.
        TestSupport.waitFor(() -> a.carAdapter.getCount() == 3);
        ListView list = a.findViewById(R.id.lv_list);
        assertEquals("晋A67890", list.getAdapter().getItem(2));
        // Opened with no intent extras, the car list stays open when a car is tapped.
        list.performItemClick(null, 0, 0);
        assertFalse(a.isFinishing());
    }

    @Test
    public void editedDriverShowsInTheListOrEmptyNameIsRefused() {
        ActivityController<DriverManageActivity> list = Robolectric.buildActivity(DriverManageActivity.class).setup();
        DriverManageActivity a = list.get();
        TestSupport.waitFor(() -> a.driverList.size() == 3);
        // Tapping the third driver starts the edit screen with that driver, whose phone number
        // then shows in the form.
        PlanSendCarActivityTest.tapRow(a.findViewById(R.id.rlv_list), 2);
        AddDriverActivity driver = Robolectric.buildActivity(AddDriverActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("13900000003", driver.irvDriverPhone.getValueView().getText().toString());
        // An empty name must be refused with a toast before the valid edit is saved.
        driver.irvDriverName.setValue("");
        PlanSendCarActivityTest.tap(driver.findViewById(R.id.tv_sure));
        TestSupport.waitFor(() -> "请输入驾驶员姓名".equals(ShadowToast.getTextOfLatestToast()));
        driver.irvDriverName.setValue("孙师傅");
        driver.irvDriverPhone.setValue("13900000009");
        PlanSendCarActivityTest.tap(driver.findViewById(R.id.tv_sure));
        TestSupport.waitFor(driver::isFinishing);
        // Bringing the list activity back to the foreground makes it reload from the server, which
        // is how the edited name reaches row 2.
        list.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> "孙师傅".equals(a.driverList.get(2).getAllString("driverName")));
        assertEquals("13900000009", a.driverList.get(2).getAllString("userName"));
        RecyclerView rows = a.findViewById(R.id.rlv_list);
        // The rows are laid out again so that the holder for position 2 is bound with the reloaded
        // data.
        PlanSendCarActivityTest.layout(rows);
        assertEquals("孙师傅", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void carBoundToADriverFillsThatDriverWhenSendingThatCar() {
        // The driver arrives as JSON in the driverMap extra, the same way the driver list passes
        // it.
        ActivityController<AddDriverActivity> screen = Robolectric.buildActivity(AddDriverActivity.class, new Intent()
                .putExtra("driverMap", "{\"userId\":103,\"driverName\":\"赵师傅\",\"userName\":\"13900000003\"}")).setup();
        AddDriverActivity driver = screen.get();
        driver.srvBindCar.performClick();
        DriverBindCarActivity a = Robolectric.buildActivity(DriverBindCarActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> a.carList.size() == 3);
        RecyclerView list = a.findViewById(R.id.rlv_list);
        PlanSendCarActivityTest.tapRow(list, 1);
        assertEquals("冀B54321", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_carcood_driver)).getText().toString());
        // The title bar's right button confirms the checked car and closes the bind screen.
        a.titleBar.getBtnRight().performClick();
        TestSupport.waitFor(a::isFinishing);
        // Resuming the driver screen reloads its bound car from the server.
        screen.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> "冀B54321".equals(PlanSendCarActivityTest.value(driver.srvBindCar)));

        PlanSendCarActivity send = PlanSendCarActivityTest.open(702);
        // Delivering that car to the send form as a result under request code 1918 must fill in
        // the driver bound to it.
        send.onActivityResult(1918, Activity.RESULT_OK, new Intent().putExtra("carMap", "{\"carId\":2,\"carCode\":\"冀B54321\"}"));
        TestSupport.waitFor(() -> "赵师傅".equals(PlanSendCarActivityTest.value(send.treDriverSelect)));
    }

    @Test
    public void bindCarLeavesOneCarChecked() {
        DriverBindCarActivity a = Robolectric.buildActivity(DriverBindCarActivity.class).setup().get();
        TestSupport.waitFor(() -> a.carList.size() == 3);
        RecyclerView list = a.findViewById(R.id.rlv_list);
        PlanSendCarActivityTest.tapRow(list, 1);
        // Tapping a second row moves the check, so afterwards only row 2 is checked, both on
        // screen and in the list's ischeck flags.
        PlanSendCarActivityTest.tapRow(list, 2);
        for (int i = 0; i < 3; i++) {
            CheckBox box = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_check_bindcar);
            assertEquals(i == 2, box.isChecked());
            assertEquals(i == 2, a.carList.get(i).getBoolean("ischeck"));
        }
    }
}
