/*
 * Holds the rule settings that come with an order and are read through OrderBean.getTmsOrderRule.
 * Every field is a public primitive, so a freshly created rule, which is what that getter returns
 * when the order has none, holds 0 everywhere. Each getter returns its field unchanged.
 */
package com.my.talnovo.bean;

public class TmsOrderRuleBean {

    public double advanceChargeAmount;
    /**
     * Enable flags are split across types: this one, upTonsEnable and isNumberUploadEnable are
     * doubles, while deficitEnable and payInAdvanceEnable are ints, so a check such as == 1 works
     * on both but assigning a double flag to an int needs a cast.
     */
    public double advanceChargeEnable;
    public int carUnitAble;
    public double confirmDeficitValue;
    /**
     * Each confirm value is a double paired with an int unit code that says how to read it; the
     * code is not interpreted in this class.
     */
    public int confirmDeficitValueUnit;
    public double confirmUpTonsValue;
    public int confirmUpTonsValueUnit;
    public double deficitCutPrice;
    public int deficitEnable;
    public int driverFreightRule;              // 司机运费规则
    public double isNumberUploadEnable;        // 运单磅单是否上传数字属性
    public int orderDeductionsPayeeId;         // 订单扣减费用支付人
    public int otherDeductions;
    public double otherDeductionsAmount;
    public double payInAdvanceAmount;
    public int payInAdvanceEnable;
    public double smallChangeAmount;
    public double smallChangeRule;
    public double upTonsCutPrice;
    public double upTonsEnable;

    public double getAdvanceChargeAmount() {
        return advanceChargeAmount;
    }

    public double getAdvanceChargeEnable() {
        return advanceChargeEnable;
    }

    public int getCarUnitAble() {
        return carUnitAble;
    }

    public double getConfirmDeficitValue() {
        return confirmDeficitValue;
    }

    public int getConfirmDeficitValueUnit() {
        return confirmDeficitValueUnit;
    }

    public double getConfirmUpTonsValue() {
        return confirmUpTonsValue;
    }

    public int getConfirmUpTonsValueUnit() {
        return confirmUpTonsValueUnit;
    }

    public double getDeficitCutPrice() {
        return deficitCutPrice;
    }

    public int getDeficitEnable() {
        return deficitEnable;
    }

    public int getDriverFreightRule() {
        return driverFreightRule;
    }

    public double getIsNumberUploadEnable() {
        return isNumberUploadEnable;
    }

    public int getOrderDeductionsPayeeId() {
        return orderDeductionsPayeeId;
    }

    public int getOtherDeductions() {
        return otherDeductions;
    }

    public double getOtherDeductionsAmount() {
        return otherDeductionsAmount;
    }

    public double getPayInAdvanceAmount() {
        return payInAdvanceAmount;
    }

    public int getPayInAdvanceEnable() {
        return payInAdvanceEnable;
    }

    public double getSmallChangeAmount() {
        return smallChangeAmount;
    }

    public double getSmallChangeRule() {
        return smallChangeRule;
    }

    public double getUpTonsCutPrice() {
        return upTonsCutPrice;
    }

    public double getUpTonsEnable() {
        return upTonsEnable;
    }
}
