/*
 * Carries one order and its shipping record as public fields, covering parties, load and unload
 * sites, amounts, settlement and deduction settings, completion proof, and the attached rule and
 * goods list. The getters add null handling on top of the fields: String getters turn null into
 * "", the rule and goods-list getters hand back a fresh empty object, and getOilGasEnable turns an
 * int flag into a boolean. Every other getter returns its field as stored. Many fields have no
 * getter and are read directly.
 */
package com.my.talnovo.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderBean {

    public String advanceTaxSourceName;
    public int advanceTaxSource;
    public int appraisalDriverId;
    /**
     * Typed as Object, so these hold whatever value was assigned without conversion; callers must
     * check for null and the runtime type before casting.
     */
    public Object beginTime;
    public String carConfirmStatusName;
    public String carTrailerConfirmStatusName;
    public int confirmStatus;
    public String confirmStatusName;
    public String createTime;
    public int createUserId;
    public Object endTime;
    public Object exceptionDesc;
    public Object exeCreateTime;
    public String groupCompany;
    public int groupId;
    public int motBusinessTypeCode;
    public String orderCode;
    public String outAccountGroupName;
    public String updateTime;
    public int updateUserId;
    public int orderId;
    public int orderSource;
    public int orderSourceType;
    public int shippingSettlementWay;
    public double shippingSettlementUnitprice;
    public String oilGasCardNo;//计划卡编号
    public String etcCardNo;
    public int oilGasEnable;//是否启用油气卡
    public double oilGasScale;//计划卡比例
    public double oilOrGas;//油气卡可用额度（运单）
    public double orderFinalAmt;
    public double shippingTotalAmt;
    public double shippingFinalAmt;
    public double shippingFreightTotal;
    public double shippingAdvanceAmt;
    /**
     * Unlike the other shipping amounts this is an Object, so it may be null or a non-numeric type
     * and cannot be added to them directly.
     */
    public Object shippingCardAmt;
    public double shippingCashAmt;
    public double shippingPayableAmt;
    public int shippingId;
    public String shippingCode;
    public String shippingName;
    public String shippingCustomer;
    public String shippingCarCode;
    public String trailerCarName;
    public int shippingCarId;
    public String shippingLoadTime;
    public String shippingLoadCompany;
    public String shippingLoadCity;
    public String shippingLoadProvince;
    /**
     * Coordinates are primitives, so an unset one reads 0.0 and an absent location cannot be told
     * apart from a point at latitude 0, longitude 0.
     */
    public double shippingLoadLat;
    public double shippingLoadLon;
    public String shippingLoadAddress;
    public String shippingLoadContactMobile;
    public String shippingLoadContacter;
    public int shippingLoadArea;
    public String shippingLoadAreaName;
    public String shippingPayUserName;
    public int shippingPayUserId;
    public String shippingPayBank;
    public double shippingPremiumAmt;
    public int shippingPaySource;
    public String shippingDriverName;
    public String shippingDriverMobile;
    public Object shippingExceptionStatus;
    public String shippingUnloadTime;
    public String shippingUnloadCompany;
    public String shippingUnloadCity;
    public String shippingUnloadProvince;
    public double shippingUnloadLat;
    public double shippingUnloadLon;
    public String shippingUnloadAddress;
    public String shippingUnloadContactMobile;
    public String shippingUnloadContacter;
    public String shippingUnloadContactIdentity;
    public int shippingUnloadArea;
    public String shippingUnloadAreaName;
    public String shippingFreightUnit;
    public int shippingStatus;
    public double shippingManagementAmt;
    public double shippingInvoiceAmt;
    public int shippingDriverId;
    /**
     * Kept as Object and returned unchanged by getVersion, so any type check falls to the caller.
     */
    public Object version;
    public double settlementGoodsAmount;//实收货量
    public String shippingSettlementUnit;//实收货量单位
    public double shippingDeficitValue;//亏吨
    public String orderSettlementUnit;//订单启运单位
    public double orderSettlementUnitprice;
    public String finishLoadTime;
    public double finishLoadTotal;
    /**
     * Image and bill fields are Strings with null-safe getters, while their Zip counterparts are
     * untyped Objects with no getter.
     */
    public String finishLoadImage;
    public Object finishLoadImageZip;
    public String finishLoadBill;
    public Object finishLoadBillZip;
    public String finishUnloadTime;
    public double finishUnloadTotal;
    public String finishUnloadImage;
    public Object finishUnloadImageZip;
    public String finishUnloadBill;
    public Object finishUnloadBillZip;
    public String finishSignTime;
    /**
     * The only boxed number here: it stays null when unset, and getLogisticsInfoPrice passes that
     * null through, so unboxing it into a double without a check throws NullPointerException.
     */
    public Double logisticsInfoPrice;
    public int shippingCalculateWay;
    /**
     * Of the three nested values, tmsExceptions has no getter and may be null, while the rule and
     * goods list are read through getters that never return null.
     */
    public List<TmsExceptionsBean> tmsExceptions;
    public TmsOrderRuleBean tmsOrderRule;
    public List<TmsShippingGoodsListBean> tmsShippingGoodsList;

    /**
     * The rise group (way, value, unit price, scale, scope) and the deficit group below have no
     * getters, so code reads these fields directly and gets 0 or null when they were never set.
     */
    public int shippingRiseWay ;
    public double shippingRiseValue;
    public double shippingRiseUnitprice ;
    public double shippingRiseScale ;
    public Object shippingRiseScope;

    public int shippingDeficitWay ;
    public double shippingDeficitUnitprice ;
    public Object shippingDeficitScope;
    public double shippingOtherAmt;//	整车其他费用
    public String shippingOtherAmtDesc;//	整车其他费用描述

    public String shippingDesc;
    public int truckingId;
    public String truckingCode;
    public double shippingOverdueDeduct;
    public double shippingOtherDeduct;
    public double shippingDamageDeduct;
    public int shippingSettlementClass;

    /**
     * Returned as a raw int by getDriverInsureEnable, unlike oilGasEnable, so the caller decides
     * which values count as enabled.
     */
    public int driverInsureEnable;
    public Object shippingType;
    public Object shippingInsuredAmt;

    public double shippingDeficitScale;
    public double shippingOtherDeductAmt;
    public Object shippingSettlementFlag;

    public int getAdvanceTaxSource() {
        return advanceTaxSource;
    }

    /**
     * Every String getter follows this pattern, returning "" for null so callers can set text or
     * call String methods without a null check; a missing value and an empty one look the same.
     */
    public String getAdvanceTaxSourceName() {
        return advanceTaxSourceName == null ? "" : advanceTaxSourceName;
    }

    public String getCarConfirmStatusName() {
        return carConfirmStatusName == null ? "" :carConfirmStatusName;
    }

    public String getCarTrailerConfirmStatusName() {
        return carTrailerConfirmStatusName == null ? "":carTrailerConfirmStatusName;
    }

    public String getConfirmStatusName() {
        return confirmStatusName == null ? "":confirmStatusName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getFinishLoadBill() {
        return finishLoadBill == null ? "":finishLoadBill;
    }

    public String getFinishLoadImage() {
        return finishLoadImage == null ? "" :finishLoadImage;
    }

    public String getFinishLoadTime() {
        return finishLoadTime == null ? "" :finishLoadTime;
    }

    /**
     * Numeric getters like this return the field as stored; an unset field reads 0.0 and is not
     * distinguished from a real zero.
     */
    public double getFinishLoadTotal() {
        return finishLoadTotal;
    }

    public String getFinishSignTime() {
        return finishSignTime==null?"":finishSignTime;
    }

    public String getFinishUnloadBill() {
        return finishUnloadBill==null?"" :finishUnloadBill;
    }

    public String getFinishUnloadImage() {
        return finishUnloadImage==null?"" :finishUnloadImage;
    }

    public String getFinishUnloadTime() {
        return finishUnloadTime==null?"": finishUnloadTime;
    }

    public double getFinishUnloadTotal() {
        return finishUnloadTotal;
    }

    /**
     * May return null; see the field.
     */
    public Double getLogisticsInfoPrice() {
        return logisticsInfoPrice;
    }

    public String getOrderCode() {
        return orderCode==null?"":orderCode;
    }

    public double getOrderFinalAmt() {
        return orderFinalAmt;
    }

    public String getShippingCarCode() {
        return shippingCarCode==null?"":shippingCarCode;
    }

    public String getShippingCode() {
        return shippingCode==null?"":shippingCode;
    }

    public String getShippingDesc() {
        return shippingDesc==null?"":shippingDesc;
    }

    /**
     * Id getters return raw ints, so an id that was never set reads 0.
     */
    public int getShippingDriverId() {
        return shippingDriverId;
    }

    public String getShippingDriverMobile() {
        return shippingDriverMobile==null?"":shippingDriverMobile;
    }

    public String getShippingDriverName() {
        return shippingDriverName==null?"":shippingDriverName;
    }

    public double getShippingFinalAmt() {
        return shippingFinalAmt;
    }

    public double getShippingFreightTotal() {
        return shippingFreightTotal;
    }

    public int getShippingId() {
        return shippingId;
    }

    public String getShippingLoadAddress() {
        return shippingLoadAddress==null?"":shippingLoadAddress;
    }

    public String getShippingLoadCity() {
        return shippingLoadCity==null?"":shippingLoadCity;
    }

    public String getShippingLoadProvince() {
        return shippingLoadProvince==null?"":shippingLoadProvince;
    }

    public String getShippingName() {
        return shippingName==null?"":shippingName;
    }

    public String getShippingOtherAmtDesc() {
        return shippingOtherAmtDesc==null ? "":shippingOtherAmtDesc;
    }

    public double getShippingOtherDeduct() {
        return shippingOtherDeduct;
    }

    public String getShippingPayBank() {
        return shippingPayBank==null?"":shippingPayBank;
    }

    public int getShippingPaySource() {
        return shippingPaySource;
    }

    public String getShippingPayUserName() {
        return shippingPayUserName ==null ? "":shippingPayUserName;
    }

    public double getShippingPayableAmt() {
        return  shippingPayableAmt;
    }

    public double getShippingPremiumAmt() {
        return shippingPremiumAmt;
    }

    public int getShippingSettlementClass() {
        return shippingSettlementClass;
    }

    public double getShippingSettlementUnitprice() {
        return shippingSettlementUnitprice;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public double getShippingTotalAmt() {
        return shippingTotalAmt;
    }

    public String getShippingUnloadAddress() {
        return shippingUnloadAddress==null?"":shippingUnloadAddress;
    }

    public String getShippingUnloadCity() {
        return shippingUnloadCity ==null? "": shippingUnloadCity;
    }

    public String getShippingUnloadProvince() {
        return shippingUnloadProvince ==null?"":shippingUnloadProvince;
    }

    public String getTrailerCarName() {
        return trailerCarName ==null ? "" :trailerCarName;
    }

    public String getUpdateTime() {
        return updateTime ==null ? "" :updateTime;
    }

    public double getSettlementGoodsAmount() {
        return settlementGoodsAmount;
    }

    /**
     * When the field is null, returns a new empty rule on each call without storing it, so all its
     * values read 0 and changes made to that returned object are lost.
     */
    public TmsOrderRuleBean getTmsOrderRule() {
        return  tmsOrderRule ==null ? new TmsOrderRuleBean() : tmsOrderRule;
    }

    public double getShippingAdvanceAmt() {
        return shippingAdvanceAmt;
    }

    /**
     * Like getTmsOrderRule, builds a new empty list per call when the field is null without
     * storing it, so adding items to the result does not change this order.
     */
    public List<TmsShippingGoodsListBean> getTmsShippingGoodsList() {
        return tmsShippingGoodsList == null ? new ArrayList<TmsShippingGoodsListBean>() : tmsShippingGoodsList;
    }

    /**
     * Only a stored value of 1 yields true; 0, 2 or -1 all yield false.
     */
    public boolean getOilGasEnable(){
        return oilGasEnable==1;
    }

    public double getOilGasScale(){
        return oilGasScale;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public Object getVersion() {
        return version;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Source codes are returned as raw ints; their meaning is not interpreted here.
     */
    public int getOrderSource() {
        return orderSource;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public int getDriverInsureEnable(){
        return driverInsureEnable;
    }

}
