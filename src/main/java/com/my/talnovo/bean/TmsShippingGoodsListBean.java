/*
 * Holds one goods line: name, settlement unit, the settled quantity and the quantity still
 * waiting. The quantities are doubles so that fractional amounts fit.
 */
package com.my.talnovo.bean;

/** A goods line of a shipment. */
public class TmsShippingGoodsListBean {
    public String goodsName;
    public String goodsSettlementUnit;
    public double goodsSettlementQty;
    public double goodsWaitQty;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSettlementUnit() {
        return goodsSettlementUnit;
    }

    public double getGoodsSettlementQty() {
        return goodsSettlementQty;
    }

    public double getGoodsWaitQty() {
        return goodsWaitQty;
    }
}
