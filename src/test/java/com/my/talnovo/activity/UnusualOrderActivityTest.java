/*
 * Checks the shipping-exception list: which rows it shows and when each row's recover and confirm
 * buttons appear. setUp resets the server, stores group 1 and role 15 in the shared
 * Constant.mPreManager, and seeds three open exceptions with types 1, 3 and 7. open() waits until
 * all three beans have loaded, and row() forces a layout so the ViewHolder at a position can be
 * read. The tests answer dialogs through answer() and compare the button visibility with the
 * server-side statuses.
 */
package com.my.talnovo.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.TestSupport;
import com.my.talnovo.adapter.UnusualOrderAdapter;
import com.my.talnovo.common.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UnusualOrderActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        // Group and role are stored before any screen opens, because the list and its buttons
        // depend on them.
        Constant.mPreManager.setGroupId(1);
        Constant.mPreManager.setRoleId(15);
        // Each call appends to the server's shippingExceptions table, so their order is also the
        // order of the list rows; row 2 is the type 7 exception.
        exception(3, 1, "货损异常", "货物破损");
        exception(4, 3, "车辆故障", "发动机故障");
        exception(5, 7, "预付异常", "预付未到账");
    }

    @Test
    public void recoverAndConfirmOnlyWhenConfirmed() {
        UnusualOrderActivity a = open();
        UnusualOrderAdapter.ViewHolder row = row(a, 0);
        assertEquals("货损异常", row.tvOrderstatueItem.getText().toString());
        assertEquals("货物破损", row.tvUnusualmessageValue.getText().toString());

        // a cancelled confirm changes nothing, so the recovery after it still finds the exception open
        row.tvSureunusualItem.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        row.tvRecoverItem.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // After the recovery the list reloads with two beans, and the first seeded exception now
        // has status 2 on the server.
        TestSupport.waitFor(() -> a.beans.size() == 2);
        assertEquals(2L, TestSupport.data("shippingExceptions").get(0).get("shippingExceptionStatus"));

        // Row 0 now holds what was the second exception (shippingId 4); confirming it sets status
        // 4, and with that status both buttons are hidden.
        row(a, 0).tvSureunusualItem.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> a.beans.get(0).getShippingExceptionStatus() == 4);
        assertEquals(4L, TestSupport.data("shippingExceptions").get(1).get("shippingExceptionStatus"));
        assertEquals(View.GONE, row(a, 0).tvRecoverItem.getVisibility());
        assertEquals(View.GONE, row(a, 0).tvSureunusualItem.getVisibility());
    }

    @Test
    public void prepaymentExceptionsOfferTheButtonsOnlyToRole7() {
        // With role 15 the type 7 row hides its recover button; after the role is switched to 7, a
        // newly opened list shows both buttons on that row.
        assertEquals(View.GONE, row(open(), 2).tvRecoverItem.getVisibility());
        Constant.mPreManager.setRoleId(7);
        UnusualOrderAdapter.ViewHolder row = row(open(), 2);
        assertEquals(View.VISIBLE, row.tvRecoverItem.getVisibility());
        assertEquals(View.VISIBLE, row.tvSureunusualItem.getVisibility());
    }

    @Test
    public void otherStatusesOfferNoButtons() {
        // The status is changed on the server before the list opens, so the row is bound with
        // status 3 and offers no buttons.
        TestSupport.data("shippingExceptions").get(1).put("shippingExceptionStatus", 3L);
        UnusualOrderAdapter.ViewHolder row = row(open(), 1);
        assertEquals(View.GONE, row.tvRecoverItem.getVisibility());
        assertEquals(View.GONE, row.tvSureunusualItem.getVisibility());
    }

    private static UnusualOrderActivity open() {
        UnusualOrderActivity a = Robolectric.buildActivity(UnusualOrderActivity.class).setup().get();
        // The beans load asynchronously, so row lookups would find nothing until all three seeded
        // exceptions have arrived.
        TestSupport.waitFor(() -> a.beans.size() == 3);
        return a;
    }

    private static void answer(int button) {
        // Unlike ShipmentActionsTest.confirm this does not idle the looper; the callers wait on
        // the list or the server state afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    private static UnusualOrderAdapter.ViewHolder row(UnusualOrderActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rlv_list);
        // The RecyclerView has no size until it is measured and laid out, and
        // findViewHolderForAdapterPosition only finds rows that are bound; 480 by 1600 is tall
        // enough for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return (UnusualOrderAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void exception(long shippingId, long type, String typeName, String desc) {
        Map<String, Object> e = new HashMap<>();
        // The exception id is set equal to the shipment id, so exception(3, ...) creates exception
        // 3 for shipment 3, with a code formed by appending 3 to the fixed prefix.
        e.put("shippingExceptionId", shippingId);
        e.put("shippingId", shippingId);
        e.put("shippingCode", "YD2024010000" + shippingId);
        e.put("groupId", 1L);
        e.put("shippingExceptionType", type);
        e.put("exceptionTypeName", typeName);
        e.put("shippingExceptionDesc", desc);
        // Status 1 is the open state, the one in which the list offers the recover and confirm
        // buttons.
        e.put("shippingExceptionStatus", 1L);
        TestSupport.data("shippingExceptions").add(e);
    }
}
