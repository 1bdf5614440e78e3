/*
 * Checks PreManager's stored state on its own: the power set can be written from JSON, granted in
 * full or cleared, and clearUserInfo resets every user field. A second PreManager over the same
 * application reads the user id the first one wrote, which shows that values are kept in shared
 * storage and not only in the object's fields.
 */
package com.my.talnovo.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.my.talnovo.common.enpty.PowerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreManagerTest {
    /**
     * The manager is built over the Robolectric application context and not the shared
     * Constant.mPreManager.
     */
    private final PreManager pre = new PreManager(RuntimeEnvironment.getApplication());

    @Test
    public void powerRoundTrip() {
        // The power JSON uses 1 and 0, which the getters read as true and false.
        pre.setUserPower(new Gson().fromJson("{\"shippingDelStatus\":1,\"orderFindStatus\":0}", PowerBean.class));
        assertTrue(pre.getUserPower().getShippingDelStatus());
        assertFalse(pre.getUserPower().getOrderFindStatus());

        // givePower turns on every listed power, whatever was stored before.
        pre.givePower();
        PowerBean power = pre.getUserPower();
        assertTrue(power.getOrderFindStatus() && power.getShippingSendStatus() && power.getOrderQrcodeStatus()
                && power.getShippingConfirmStatus() && power.getShippingCancelFinanceStatus() && power.getShippingPayStatus()
                && power.getShippingFinanceStatus() && power.getShippingLoadimgStatus() && power.getShippingUnloadimgStatus());

        pre.clearPower();
        power = pre.getUserPower();
        assertFalse(power.getOrderFindStatus() || power.getShippingSendStatus() || power.getShippingDelStatus()
                || power.getShippingConfirmStatus() || power.getShippingPayStatus());
    }

    @Test
    public void clearUserInfoForgetsTheSignedInUser() {
        pre.setAccess_token("tok");
        pre.setUserId(7);
        pre.setRoleId(15);
        pre.setRoleName("车队长");
        pre.setCarCode("京A12345");
        pre.setIsHaveCar(true);
        pre.givePower();
        // A fresh instance sees user 7, so the value was written through to storage.
        assertEquals(7, new PreManager(RuntimeEnvironment.getApplication()).getUserId());

        // After clearing, strings read as "", ids read as -1, flags read as false, and the powers
        // are cleared as well.
        pre.clearUserInfo();
        assertEquals("", pre.getAccess_token());
        assertEquals(-1, pre.getUserId());
        assertEquals(-1, pre.getRoleId());
        assertEquals("", pre.getRoleName());
        assertEquals("", pre.getCarCode());
        assertFalse(pre.getIsHaveCar());
        assertFalse(pre.getUserPower().getShippingDelStatus());
    }
}
