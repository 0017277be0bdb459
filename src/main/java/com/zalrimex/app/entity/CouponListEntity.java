/*
 * Holds a page of coupons parsed by Gson: a count and a list of Coupon objects, each mapped field
 * by field from the JSON keys in its annotations. The outer class and the nested Coupon carry
 * @Parcel, so Parceler can wrap them for passing between Android components. Most coupon values,
 * including the amount and dates, stay as server strings. The one piece of logic, canUseCoupon,
 * decides usability from the coupon type string alone.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CouponListEntity {
    /**
     * Parsed from its own key, so it need not equal couponList's size; a missing key gives 0, and
     * a missing list gives null.
     */
    @SerializedName("count")
    int count;
    @SerializedName("coupon_list")
    List<Coupon> couponList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    @Parcel
    public static class Coupon {
        @SerializedName("status")
        int status;
        @SerializedName("currency_symbol")
        String currencySymbol;
        @SerializedName("rule_id")
        String ruleId;
        @SerializedName("code")
        String code;
        @SerializedName("coupon_type")
        String couponType;
        @SerializedName("name")
        String name;
        /**
         * Kept as a string, so any arithmetic on the coupon value needs a parse that can cope with
         * text that is not a number.
         */
        @SerializedName("coupon_value")
        String couponValue;
        @SerializedName("coupon_mode")
        int couponMode;
        @SerializedName("coupon_object")
        String couponObject;
        /**
         * expireDay, startAt and expireAt are all raw strings, and nothing here parses them or
         * checks them against each other.
         */
        @SerializedName("expire_day")
        String expireDay;
        @SerializedName("start_at")
        String startAt;
        @SerializedName("expire_at")
        String expireAt;

        @SerializedName("desc")
        String desc;

        /**
         * Returns true only when couponType is exactly coupon-active, compared case-sensitively;
         * any other value, such as an empty string, gives false. couponType must be non-null,
         * because equals is called on it and a missing key leaves it null, which throws
         * NullPointerException. Status, mode and dates play no part in the result.
         */
        public boolean canUseCoupon(){
            if (couponType.equals("coupon-active")){
                return true;
            }
            return false;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getCode() {
            return code;
        }

        public String getCouponObject() {
            return couponObject;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public int getCouponMode() {
            return couponMode;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public String getExpireDay() {
            return expireDay;
        }

        public String getName() {
            return name;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getStartAt() {
            return startAt;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCouponObject(String couponObject) {
            this.couponObject = couponObject;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public void setCouponMode(int couponMode) {
            this.couponMode = couponMode;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public void setExpireDay(String expireDay) {
            this.expireDay = expireDay;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
