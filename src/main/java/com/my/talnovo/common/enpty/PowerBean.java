/*
 * Stores ten permission flags as ints and exposes each one as a boolean getter. clearPower and
 * givePower set all ten together through setAll; otherwise the fields are filled one by one from
 * outside.
 */
package com.my.talnovo.common.enpty;

/** The signed-in user's rights: 1 = allowed, 0 = not. */
public class PowerBean {
    public int shippingDelStatus;
    public int shippingFinanceStatus;
    public int shippingPayStatus;
    public int shippingLoadimgStatus;
    public int shippingUnloadimgStatus;
    public int shippingConfirmStatus;
    public int shippingCancelFinanceStatus;
    public int orderQrcodeStatus;
    public int shippingSendStatus;
    public int orderFindStatus;

    public void clearPower() {
        setAll(0);
    }

    public void givePower() {
        setAll(1);
    }

    /**
     * Chained assignments give each of the ten fields the same value. A new flag has to be added
     * here too, or clearPower and givePower will leave it unchanged.
     */
    private void setAll(int value) {
        shippingDelStatus = shippingFinanceStatus = shippingPayStatus = shippingLoadimgStatus = value;
        shippingUnloadimgStatus = shippingConfirmStatus = shippingCancelFinanceStatus = value;
        orderQrcodeStatus = shippingSendStatus = orderFindStatus = value;
    }

    public boolean getShippingDelStatus() {
        // Only exactly 1 counts as allowed; 0, 2 and -1 all read as false, and the same holds for
        // every getter below.
        return shippingDelStatus == 1;
    }

    public boolean getShippingFinanceStatus() {
        return shippingFinanceStatus == 1;
    }

    public boolean getShippingPayStatus() {
        return shippingPayStatus == 1;
    }

    public boolean getShippingLoadimgStatus() {
        return shippingLoadimgStatus == 1;
    }

    public boolean getShippingUnloadimgStatus() {
        return shippingUnloadimgStatus == 1;
    }

    public boolean getShippingConfirmStatus() {
        return shippingConfirmStatus == 1;
    }

    public boolean getShippingCancelFinanceStatus() {
        return shippingCancelFinanceStatus == 1;
    }

    public boolean getOrderQrcodeStatus() {
        return orderQrcodeStatus == 1;
    }

    public boolean getShippingSendStatus() {
        return shippingSendStatus == 1;
    }

    public boolean getOrderFindStatus() {
        return orderFindStatus == 1;
    }
}
