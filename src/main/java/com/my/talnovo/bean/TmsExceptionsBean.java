/*
 * Holds one shipment exception with public fields and plain getters: the shipment and order it
 * belongs to, the car and driver, and the exception's type, status and description.
 */
package com.my.talnovo.bean;

/** An exception reported on a shipment. */
public class TmsExceptionsBean {
    /**
     * Ints stay 0 and strings stay null for any field that is never filled.
     */
    public int shippingId;
    /**
     * Read as a raw int; no status values are mapped to meanings here.
     */
    public int shippingExceptionStatus;
    public int shippingExceptionType;
    public String exceptionTypeName;
    public String shippingExceptionDesc;
    public String shippingCode;
    public String orderCode;
    public String shippingCarCode;
    public String shippingDriverName;
    public String shippingDriverMobile;

    public int getShippingId() {
        return shippingId;
    }

    public int getShippingExceptionStatus() {
        return shippingExceptionStatus;
    }

    public int getShippingExceptionType() {
        return shippingExceptionType;
    }

    public String getExceptionTypeName() {
        return exceptionTypeName;
    }

    public String getShippingExceptionDesc() {
        return shippingExceptionDesc;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getShippingCarCode() {
        return shippingCarCode;
    }

    public String getShippingDriverName() {
        return shippingDriverName;
    }

    public String getShippingDriverMobile() {
        return shippingDriverMobile;
    }
}
