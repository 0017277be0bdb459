/*
 * Holds the price breakdown returned for an order after a coupon is applied: discounts, shipping,
 * tax, points and grand totals, plus the applied coupon and available-points data as nested
 * objects. Every figure is stored as sent; the class never adds the parts up or checks them
 * against grandTotal.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OrderCouponUseEntity {

    /**
     * Amounts are float, which keeps about seven significant digits: 1234567.89 is stored as
     * 1234567.875, and smaller values such as 19.99 hold only the nearest float; a missing key
     * leaves 0.0.
     */
    @SerializedName("coupon_discount_amount")
    float couponDiscountAmount;

    @SerializedName("grand_total")
    float grandTotal;

    /**
     * A second total read from its own key; nothing here converts grandTotal into it.
     */
    @SerializedName("grand_total_cny")
    float grandTotalCny;

    @SerializedName("new_user_discount")
    float newUserDiscount;

    @SerializedName("points_discount_amount")
    float pointsDiscountAmount;

    @SerializedName("shipping_amount")
    float shippingAmount;

    @SerializedName("shipping_discount_amount")
    float shippingDiscountAmount;

    @SerializedName("tax_amount")
    float taxAmount;

    @SerializedName("tax_discount_amount")
    float taxDiscountAmount;

    /**
     * A float, unlike the int totalUsedPoints of OrderEntity, so fractional values from the JSON
     * are kept.
     */
    @SerializedName("points")
    float points;

    /**
     * Stays null when the key is missing or JSON null, and the getter then returns null, so
     * callers must check before reading it.
     */
    @SerializedName("use_coupon")
    UseCouponModel useCoupon;

    /**
     * The field name differs from the JSON key; Gson matches on the annotation, so the field can
     * be renamed freely but the key string must stay.
     */
    @SerializedName("available_points_info")
    AvailablePointsInfoEntity availablePointsInfoEntity;

    public AvailablePointsInfoEntity getAvailablePointsInfoEntity() {
        return availablePointsInfoEntity;
    }

    public float getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public float getGrandTotalCny() {
        return grandTotalCny;
    }

    public float getNewUserDiscount() {
        return newUserDiscount;
    }

    public float getPoints() {
        return points;
    }

    public float getPointsDiscountAmount() {
        return pointsDiscountAmount;
    }


    public float getShippingAmount() {
        return shippingAmount;
    }

    public float getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public float getTaxAmount() {
        return taxAmount;
    }

    public float getTaxDiscountAmount() {
        return taxDiscountAmount;
    }

    public UseCouponModel getUseCoupon() {
        return useCoupon;
    }

    public void setAvailablePointsInfoEntity(AvailablePointsInfoEntity availablePointsInfoEntity) {
        this.availablePointsInfoEntity = availablePointsInfoEntity;
    }

    public void setCouponDiscountAmount(float couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setGrandTotalCny(float grandTotalCny) {
        this.grandTotalCny = grandTotalCny;
    }

    public void setNewUserDiscount(float newUserDiscount) {
        this.newUserDiscount = newUserDiscount;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setPointsDiscountAmount(float pointsDiscountAmount) {
        this.pointsDiscountAmount = pointsDiscountAmount;
    }

    public void setShippingAmount(float shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingDiscountAmount(float shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setTaxAmount(float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxDiscountAmount(float taxDiscountAmount) {
        this.taxDiscountAmount = taxDiscountAmount;
    }

    public void setUseCoupon(UseCouponModel useCoupon) {
        this.useCoupon = useCoupon;
    }
}
