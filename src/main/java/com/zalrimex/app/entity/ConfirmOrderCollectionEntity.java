/*
 * Holds the price breakdown and checkout details for confirming an order, as Gson reads them from
 * JSON and Parceler carries them. Amounts come in pairs where a _cny key exists, plus separate
 * discount figures for subtotal, shipping, tax, coupons, points and new users. The class performs
 * no arithmetic: grandTotal is stored as sent and never recomputed from its parts, so a setter
 * that changes one part leaves the total as it was. The only derived value is isTaxVisible, read
 * from taxType.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ConfirmOrderCollectionEntity {

    /**
     * Null when the address key is absent.
     */
    @SerializedName("address")
    ConfirmOrderAddressEntity address;

    /**
     * The field is named for its type while the JSON key is available_points_info; its getter and
     * setter keep that longer name.
     */
    @SerializedName("available_points_info")
    AvailablePointsInfoEntity availablePointsInfoEntity;

    /**
     * An integer flag taken as sent; no method here interprets its values.
     */
    @SerializedName("both_authentication")
    int bothAuthentication;

    /**
     * Held as a double, while discountAmount below is a float; all amounts are copied from JSON
     * with no rounding.
     */
    @SerializedName("coupon_discount_amount")
    double couponDiscountAmount;

    /**
     * 折扣金额
     */
    @SerializedName("discount_amount")
    float discountAmount;

    /**
     * Stored as a float, so only about seven significant digits survive. Combining it with the
     * double totals widens it to double; for example, 0.1f reads back as 0.10000000149011612.
     */
    @SerializedName("discount_amount_cny")
    float discountAmountCny;

    /**
     * The points figure and its price are kept as two independent values; neither is derived from
     * points or pointsDiscountAmount here.
     */
    @SerializedName("exchange_points")
    int exchangePoints;

    @SerializedName("exchange_price")
    double exchangePrice;

    /**
     * Stored as sent; not rebuilt from subTotal, shipping, tax or any discount.
     */
    @SerializedName("grand_total")
    double grandTotal;

    /**
     * A second total beside grandTotal; both are double, unlike float _cny amounts such as
     * subTotalCny.
     */
    @SerializedName("grand_total_cny")
    double grandTotalCny;

    /**
     * idImageStatus, identityAuthenticationType, isNeedVerify and bothAuthentication are plain
     * ints with no derived checks, so a key missing from the JSON reads as 0.
     */
    @SerializedName("id_image_status")
    int idImageStatus;

    /**
     * Tip text passed through unchanged; null when absent.
     */
    @SerializedName("identity_authentication_tips")
    String identityAuthenticationTips;

    @SerializedName("identity_authentication_type")
    int identityAuthenticationType;
    @SerializedName("is_need_verify")
    int isNeedVerify;

    /**
     * One of several separate discount figures; none of them is subtracted or summed in this
     * class.
     */
    @SerializedName("new_user_discount")
    double newUserDiscount;

    /**
     * 积分
     */
    @SerializedName("points")
    int points;

    /**
     * Separate from points; the class does not convert between them.
     */
    @SerializedName("points_discount_amount")
    double pointsDiscountAmount;

    /**
     * 运费金额
     */
    @SerializedName("shipping_amount")
    float shippingAmount;

    /**
     * 运费金额，人民币价格
     */
    @SerializedName("shipping_amount_cny")
    float shippingAmountCny;

    /**
     * 运费折扣
     */
    @SerializedName("shipping_discount_amount")
    double shippingDiscountAmount;

    /**
     * 小计价格
     */
    @SerializedName("subtotal")
    double subTotal;

    /**
     * 小计金额，人民币价格
     */
    @SerializedName("subtotal_cny")
    float subTotalCny;

    /**
     * 小计折扣
     */
    @SerializedName("subtotal_discount_amount")
    double subTotalDiscountAmount;

    /**
     * 税金金额
     */
    @SerializedName("tax_amount")
    double taxAmount;

    /**
     * 税金金额，人民币价格
     */
    @SerializedName("tax_amount_cny")
    float taxAmountCny;

    /**
     * 税金折扣
     */
    @SerializedName("tax_discount_amount")
    double taxDiscountAmount;

    /**
     * 税金计算形式
     */
    @SerializedName("tax_type")
    int taxType;

    /**
     * Another float amount, with the same precision as discountAmount rather than that of the
     * double couponDiscountAmount.
     */
    @SerializedName("union_coupon_discount_amount")
    float unionCouponDiscountAmount;

    public ConfirmOrderAddressEntity getAddress() {
        return address;
    }

    public AvailablePointsInfoEntity getAvailablePointsInfoEntity() {
        return availablePointsInfoEntity;
    }

    public int getBothAuthentication() {
        return bothAuthentication;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getDiscountAmountCny() {
        return discountAmountCny;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public double getExchangePrice() {
        return exchangePrice;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public double getGrandTotalCny() {
        return grandTotalCny;
    }

    public int getIdImageStatus() {
        return idImageStatus;
    }

    public String getIdentityAuthenticationTips() {
        return identityAuthenticationTips;
    }

    public int getIdentityAuthenticationType() {
        return identityAuthenticationType;
    }

    public int getIsNeedVerify() {
        return isNeedVerify;
    }

    public double getNewUserDiscount() {
        return newUserDiscount;
    }

    public int getPoints() {
        return points;
    }

    public double getPointsDiscountAmount() {
        return pointsDiscountAmount;
    }

    public float getShippingAmount() {
        return shippingAmount;
    }

    public float getShippingAmountCny() {
        return shippingAmountCny;
    }

    public double getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    /**
     * Returns a float while getSubTotal returns a double, so callers that mix the two work in
     * double after widening.
     */
    public float getSubTotalCny() {
        return subTotalCny;
    }

    public double getSubTotalDiscountAmount() {
        return subTotalDiscountAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public float getTaxAmountCny() {
        return taxAmountCny;
    }

    public double getTaxDiscountAmount() {
        return taxDiscountAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public float getUnionCouponDiscountAmount() {
        return unionCouponDiscountAmount;
    }

    /**
     * True for every taxType except 2. A missing tax_type leaves 0, so tax shows by default, and
     * values such as 1 or 3 also return true.
     */
    public boolean isTaxVisible() {
        return taxType != 2;
    }

    public void setAddress(ConfirmOrderAddressEntity address) {
        this.address = address;
    }

    public void setAvailablePointsInfoEntity(AvailablePointsInfoEntity availablePointsInfoEntity) {
        this.availablePointsInfoEntity = availablePointsInfoEntity;
    }

    public void setBothAuthentication(int bothAuthentication) {
        this.bothAuthentication = bothAuthentication;
    }

    public void setCouponDiscountAmount(double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountAmountCny(float discountAmountCny) {
        this.discountAmountCny = discountAmountCny;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public void setExchangePrice(double exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    /**
     * Changes only grandTotal; the parts that make it up are not adjusted to match.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setGrandTotalCny(double grandTotalCny) {
        this.grandTotalCny = grandTotalCny;
    }

    public void setIdImageStatus(int idImageStatus) {
        this.idImageStatus = idImageStatus;
    }

    public void setIdentityAuthenticationTips(String identityAuthenticationTips) {
        this.identityAuthenticationTips = identityAuthenticationTips;
    }

    public void setIdentityAuthenticationType(int identityAuthenticationType) {
        this.identityAuthenticationType = identityAuthenticationType;
    }

    public void setIsNeedVerify(int isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    public void setNewUserDiscount(double newUserDiscount) {
        this.newUserDiscount = newUserDiscount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPointsDiscountAmount(double pointsDiscountAmount) {
        this.pointsDiscountAmount = pointsDiscountAmount;
    }

    public void setShippingAmount(float shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingAmountCny(float shippingAmountCny) {
        this.shippingAmountCny = shippingAmountCny;
    }

    public void setShippingDiscountAmount(double shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubTotalCny(float subTotalCny) {
        this.subTotalCny = subTotalCny;
    }

    public void setSubTotalDiscountAmount(double subTotalDiscountAmount) {
        this.subTotalDiscountAmount = subTotalDiscountAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxAmountCny(float taxAmountCny) {
        this.taxAmountCny = taxAmountCny;
    }

    public void setTaxDiscountAmount(double taxDiscountAmount) {
        this.taxDiscountAmount = taxDiscountAmount;
    }

    /**
     * Changing taxType changes isTaxVisible at once, since nothing is cached.
     */
    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public void setUnionCouponDiscountAmount(float unionCouponDiscountAmount) {
        this.unionCouponDiscountAmount = unionCouponDiscountAmount;
    }
}
