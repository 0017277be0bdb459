/*
 * Holds the order-confirmation response that Gson fills from JSON. Each field takes the value of
 * the key named in its @SerializedName, not the field name, so a field can be renamed freely, but
 * changing an annotation breaks parsing. Nested objects and the cart list are parsed into their
 * own entity types. The getters and setters only read and replace these references; they do not
 * copy them. A key that is absent from the JSON leaves its field at the Java default: 0, false or
 * null.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderDataEntity {
    /**
     * Several flags here arrive as int rather than boolean, so callers compare numbers, and a
     * missing key reads as 0 rather than raising an error.
     */
    @SerializedName("both_authentication")
    int bothAuthentication;
    @SerializedName("payment_person_info")
    OrderPaymentInfoEntity paymentInfo;
    /**
     * Null when the key is missing, so code that iterates the stores must check it first; each
     * element groups the items of one store.
     */
    @SerializedName("cart")
    List<ConfirmOrderStoreEntity> cart;
    @SerializedName("address")
    ConfirmOrderAddressEntity address;
    @SerializedName("collection")
    ConfirmOrderCollectionEntity collection;
    @SerializedName("currency_symbol")
    String currencySymbol;
    @SerializedName("verify_id_card")
    int verifyIdCard;

    /**
     * The JSON key is is_need_verify while the Java name speaks of uploading an ID card; the
     * annotation, not the name, decides which value lands here.
     */
    @SerializedName("is_need_verify")
    int isNeedUploadIdCard;
    @SerializedName("verification")
    boolean verification;
    @SerializedName("id_image_status")
    int idImageStatus;
    @SerializedName("identity_authentication_tips")
    String identityAuthenticationTips;
    @SerializedName("identity_authentication_type")
    int identityAuthType;
    @SerializedName("optimal_coupon")
    OptimalCouponEntity optimalCouponEntity;

    @SerializedName("user_level_title")
    String userLevelTitle;
    /**
     * Parsed as a 32-bit float, so an amount such as 0.1 is held only approximately, and display
     * code should round it.
     */
    @SerializedName("vip_price_save")
    float vipPriceSave;

    @SerializedName("available_num")
    int availableNum;
    /**
     * bcLimitSwitch, bcLimitTips and availableNum come from independent keys, and nothing here
     * ties the tips text to the switch being on.
     */
    @SerializedName("bc_limit_switch")
    boolean bcLimitSwitch;
    @SerializedName("is_pay_together")
    boolean isPayTogether;
    @SerializedName("bc_limit_tips")
    String bcLimitTips;
    @SerializedName("store_enable_gat")
    boolean enableGat;
    /**
     * Separate key and separate type from optimalCouponEntity above, and nothing here keeps the
     * two in step.
     */
    @SerializedName("use_coupon")
    UseCouponModel useCoupon;

    public int getBothAuthentication() {
        return bothAuthentication;
    }

    public OrderPaymentInfoEntity getPaymentInfo() {
        return paymentInfo;
    }

    /**
     * Setters change only this in-memory object; Gson writes fields directly during parsing and
     * does not call them.
     */
    public void setBothAuthentication(int bothAuthentication) {
        this.bothAuthentication = bothAuthentication;
    }

    public void setPaymentInfo(OrderPaymentInfoEntity paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public List<ConfirmOrderStoreEntity> getCart() {
        return cart;
    }

    public void setCart(List<ConfirmOrderStoreEntity> cart) {
        this.cart = cart;
    }

    public ConfirmOrderAddressEntity getAddress() {
        return address;
    }

    public void setAddress(ConfirmOrderAddressEntity address) {
        this.address = address;
    }

    public ConfirmOrderCollectionEntity getCollection() {
        return collection;
    }

    public void setCollection(ConfirmOrderCollectionEntity collection) {
        this.collection = collection;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getVerifyIdCard() {
        return verifyIdCard;
    }

    public void setVerifyIdCard(int verifyIdCard) {
        this.verifyIdCard = verifyIdCard;
    }

    public int getIsNeedUploadIdCard() {
        return isNeedUploadIdCard;
    }

    public void setIsNeedUploadIdCard(int isNeedUploadIdCard) {
        this.isNeedUploadIdCard = isNeedUploadIdCard;
    }

    public boolean isVerification() {
        return verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    public int getIdImageStatus() {
        return idImageStatus;
    }

    public void setIdImageStatus(int idImageStatus) {
        this.idImageStatus = idImageStatus;
    }

    public String getIdentityAuthenticationTips() {
        return identityAuthenticationTips;
    }

    public void setIdentityAuthenticationTips(String identityAuthenticationTips) {
        this.identityAuthenticationTips = identityAuthenticationTips;
    }

    public int getIdentityAuthType() {
        return identityAuthType;
    }

    public void setIdentityAuthType(int identityAuthType) {
        this.identityAuthType = identityAuthType;
    }

    public OptimalCouponEntity getOptimalCouponEntity() {
        return optimalCouponEntity;
    }

    public void setOptimalCouponEntity(OptimalCouponEntity optimalCouponEntity) {
        this.optimalCouponEntity = optimalCouponEntity;
    }

    public UseCouponModel getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(UseCouponModel useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getUserLevelTitle() {
        return userLevelTitle;
    }

    public void setUserLevelTitle(String userLevelTitle) {
        this.userLevelTitle = userLevelTitle;
    }

    public float getVipPriceSave() {
        return vipPriceSave;
    }

    public void setVipPriceSave(float vipPriceSave) {
        this.vipPriceSave = vipPriceSave;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public boolean isBcLimitSwitch() {
        return bcLimitSwitch;
    }

    public void setBcLimitSwitch(boolean bcLimitSwitch) {
        this.bcLimitSwitch = bcLimitSwitch;
    }
    /**
     * Declared among the methods, but Gson maps fields by their annotation, so their position in
     * the class does not matter.
     */
    @SerializedName("use_points_default_select")
    boolean usePointsDefaultSelect;

    public String getBcLimitTips() {
        return bcLimitTips;
    }

    public void setBcLimitTips(String bcLimitTips) {
        this.bcLimitTips = bcLimitTips;
    }

    public boolean isEnableGat() {
        return enableGat;
    }

    public void setEnableGat(boolean enableGat) {
        this.enableGat = enableGat;
    }

    public boolean isUsePointsDefaultSelect() {
        return usePointsDefaultSelect;
    }

    public void setUsePointsDefaultSelect(boolean usePointsDefaultSelect) {
        this.usePointsDefaultSelect = usePointsDefaultSelect;
    }

    /**
     * Bean-style pair for the boolean isPayTogether: the getter keeps the field name, while the
     * setter drops the is prefix and assigns without this, because the parameter name differs.
     */
    public boolean isPayTogether() {
        return isPayTogether;
    }

    public void setPayTogether(boolean payTogether) {
        isPayTogether = payTogether;
    }

}
