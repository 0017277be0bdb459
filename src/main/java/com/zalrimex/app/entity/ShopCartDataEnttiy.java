/*
 * Holds one shopping-cart response as Gson binds it: money totals and discounts as doubles, counts
 * as ints, and display strings and flags from the server. Nested entities cover item groups,
 * failed items, the free-sample rule, the optimal coupon and the applied coupon. Unlike the
 * sharing entities it carries no @Parcel annotation. A few methods derive answers from fields:
 * getFreeSampleId reaches into the nested free-sample entity, isSelectAllCart compares two counts,
 * and isTaxVisible tests the tax type. One field, isEmpty, has no @SerializedName and can be
 * filled by the caller through setEmpty.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCartDataEnttiy {

    @SerializedName("available_num")
    int availableNum;

    @SerializedName("cart_tips")
    String cartTips;

    @SerializedName("checked_count")
    int checkedCount;

    /**
     * The money values in this class are doubles, so sums computed on the client carry binary
     * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, whereas the server-supplied
     * grandTotal is read as is.
     */
    @SerializedName("coupon_discount_amount")
    double couponDiscountAmount;

    @SerializedName("currency_symbol")
    String currencySymbol;

    @SerializedName("discount_amount")
    double discountAmount;

    @SerializedName("failure_items")
    List<ShopCartItemEntity> failureItems;

    @SerializedName("free_sample")
    ShopCartFreeSampleEntity freeSample;

    @SerializedName("grand_total")
    double grandTotal;

    @SerializedName("grand_total_cny")
    double grandTotalCny;

    @SerializedName("group")
    List<ShopCartGroupEntity> group;

    @SerializedName("limit_tips")
    String limitTips;

    @SerializedName("new_user_discount")
    double newUserDiscount;

    /**
     * Bound from the key optimal_coupon; the Java field and its accessors carry the Entity suffix
     * that the JSON key lacks.
     */
    @SerializedName("optimal_coupon")
    OptimalCouponEntity optimalCouponEntity;

    @SerializedName("shipping_amount")
    double shippingAmount;

    @SerializedName("shipping_discount_amount")
    double shippingDiscountAmount;

    @SerializedName("subtotal")
    double subtotal;

    @SerializedName("subtotal_discount_amount")
    double subtotalDiscountAmount;

    @SerializedName("tax_amount")
    double taxAmount;

    @SerializedName("tax_discount_amount")
    double taxDiscountAmount;

    /**
     * Read by isTaxVisible, where only the value 2 hides tax. This is separate from the server
     * flag isShowTax.
     */
    @SerializedName("tax_type")
    int taxType;

    @SerializedName("total_count")
    int totalCount;

    /**
     * Weight and vipPriceSave are floats rather than doubles, so they hold about seven significant
     * digits.
     */
    @SerializedName("total_weight")
    float totalWeight;

    @SerializedName("use_coupon")
    UseCouponModel useCoupon;

    @SerializedName("user_level_title")
    String userLevelTitle;

    @SerializedName("vip_price_save")
    float vipPriceSave;

    /**
     * The flags below are bound by their explicit keys, not by the is-prefixed field names. A key
     * missing from the JSON leaves the flag false.
     */
    @SerializedName("is_pay_together")
    boolean isPayTogether;

    @SerializedName("is_show_tax")
    boolean isShowTax;

    @SerializedName("is_use_coupon")
    boolean isUseCoupon;

    @SerializedName("verification")
    boolean verification;

    @SerializedName("store_name_redirect_detail")
    boolean storeNameRedirectDetail;

    @SerializedName("is_show_shipping_fee_in_cart")
    boolean isShowShippingFeeInCart;


    boolean isEmpty;


    public int getAvailableNum() {
        return availableNum;
    }

    public String getCartTips() {
        return cartTips;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public double getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public List<ShopCartItemEntity> getFailureItems() {
        return failureItems;
    }

    public ShopCartFreeSampleEntity getFreeSample() {
        return freeSample;
    }

    /**
     * Returns -1 when the response has no free_sample object; otherwise it returns the nested
     * entity's ruleId unchanged. That value can itself be 0 if rule_id was missing, so -1 alone
     * marks the absent-object case.
     */
    public int getFreeSampleId() {
        if (freeSample == null) {
            return -1;
        }

        return freeSample.getRuleId();
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public double getGrandTotalCny() {
        return grandTotalCny;
    }

    public List<ShopCartGroupEntity> getGroup() {
        return group;
    }

    public String getLimitTips() {
        return limitTips;
    }

    public double getNewUserDiscount() {
        return newUserDiscount;
    }

    public OptimalCouponEntity getOptimalCouponEntity() {
        return optimalCouponEntity;
    }

    public double getShippingAmount() {
        return shippingAmount;
    }

    public double getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getSubtotalDiscountAmount() {
        return subtotalDiscountAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxDiscountAmount() {
        return taxDiscountAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    public UseCouponModel getUseCoupon() {
        return useCoupon;
    }

    public String getUserLevelTitle() {
        return userLevelTitle;
    }

    public float getVipPriceSave() {
        return vipPriceSave;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isPayTogether() {
        return isPayTogether;
    }

    /**
     * Compares the checked and total counts directly. Three of three checked gives true, two of
     * three gives false, and an empty cart with both counts 0 also gives true.
     */
    public boolean isSelectAllCart() {
        return checkedCount == totalCount;
    }

    public boolean isShowShippingFeeInCart() {
        return isShowShippingFeeInCart;
    }

    public boolean isShowTax() {
        return isShowTax;
    }

    public boolean isStoreNameRedirectDetail() {
        return storeNameRedirectDetail;
    }

    /**
     * Returns true for every taxType except 2, including the default 0 left by a missing tax_type
     * key.
     */
    public boolean isTaxVisible() {
        return taxType != 2;
    }

    public boolean isUseCoupon() {
        return isUseCoupon;
    }

    public boolean isVerification() {
        return verification;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public void setCartTips(String cartTips) {
        this.cartTips = cartTips;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setCouponDiscountAmount(double couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setFailureItems(List<ShopCartItemEntity> failureItems) {
        this.failureItems = failureItems;
    }

    public void setFreeSample(ShopCartFreeSampleEntity freeSample) {
        this.freeSample = freeSample;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setGrandTotalCny(double grandTotalCny) {
        this.grandTotalCny = grandTotalCny;
    }

    public void setGroup(List<ShopCartGroupEntity> group) {
        this.group = group;
    }

    public void setLimitTips(String limitTips) {
        this.limitTips = limitTips;
    }

    public void setNewUserDiscount(double newUserDiscount) {
        this.newUserDiscount = newUserDiscount;
    }

    public void setOptimalCouponEntity(OptimalCouponEntity optimalCouponEntity) {
        this.optimalCouponEntity = optimalCouponEntity;
    }

    public void setPayTogether(boolean payTogether) {
        isPayTogether = payTogether;
    }

    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingDiscountAmount(double shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setShowShippingFeeInCart(boolean showShippingFeeInCart) {
        isShowShippingFeeInCart = showShippingFeeInCart;
    }

    public void setShowTax(boolean showTax) {
        isShowTax = showTax;
    }

    public void setStoreNameRedirectDetail(boolean storeNameRedirectDetail) {
        this.storeNameRedirectDetail = storeNameRedirectDetail;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotalDiscountAmount(double subtotalDiscountAmount) {
        this.subtotalDiscountAmount = subtotalDiscountAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxDiscountAmount(double taxDiscountAmount) {
        this.taxDiscountAmount = taxDiscountAmount;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * This overload takes a boolean and sets the isUseCoupon flag, while the overload below takes
     * a UseCouponModel and replaces the useCoupon object. A call with null resolves to the model
     * overload, because a primitive boolean cannot take null.
     */
    public void setUseCoupon(boolean useCoupon) {
        isUseCoupon = useCoupon;
    }

    public void setUserLevelTitle(String userLevelTitle) {
        this.userLevelTitle = userLevelTitle;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    public void setVipPriceSave(float vipPriceSave) {
        this.vipPriceSave = vipPriceSave;
    }

    /**
     * Replaces the coupon object returned by getUseCoupon. It leaves the isUseCoupon flag
     * untouched, so the two can disagree until both are set.
     */
    public void setUseCoupon(UseCouponModel useCoupon) {
        this.useCoupon = useCoupon;
    }
}
