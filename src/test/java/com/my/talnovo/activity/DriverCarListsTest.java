package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.common.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The car and driver lists as the Mine tab opens them, and binding a car to a driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverCarListsTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        Constant.mPreManager.setGroupId(1);
    }

    @Test
    public void carListShowsTheGroupsCars() {
        CarManageActivity a = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        TestSupport.waitFor(() -> a.carAdapter.getCount() == 3);
        ListView list = a.findViewById(R.id.lv_list);
        assertEquals("晋A67890", list.getAdapter().getItem(2));
        list.performItemClick(null, 0, 0);
        assertFalse(a.isFinishing());
    }

    @Test
    public void tappedDriverOpensInAddDriver() {
        DriverManageActivity a = Robolectric.buildActivity(DriverManageActivity.class).setup().get();
        TestSupport.waitFor(() -> a.driverList.size() == 3);
        PlanSendCarActivityTest.tapRow(a.findViewById(R.id.rlv_list), 2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddDriverActivity.class.getName(), next.getComponent().getClassName());
        AddDriverActivity driver = Robolectric.buildActivity(AddDriverActivity.class, next).setup().get();
        assertEquals("赵师傅", PlanSendCarActivityTest.value(driver.findViewById(R.id.srv_driver_name)));
        assertEquals("13900000003", PlanSendCarActivityTest.value(driver.findViewById(R.id.srv_driver_phone)));
    }

    @Test
    public void bindCarLeavesOneCarChecked() {
        DriverBindCarActivity a = Robolectric.buildActivity(DriverBindCarActivity.class).setup().get();
        TestSupport.waitFor(() -> a.carList.size() == 3);
        RecyclerView list = a.findViewById(R.id.rlv_list);
        PlanSendCarActivityTest.tapRow(list, 1);
        PlanSendCarActivityTest.tapRow(list, 2);
        for (int i = 0; i < 3; i++) {
            CheckBox box = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_check_bindcar);
            assertEquals(i == 2, box.isChecked());
            assertEquals(i == 2, a.carList.get(i).getBoolean("ischeck"));
        }
    }
}
