/*
 * Holds one product entry of a favorites list, as Gson reads it from JSON. Every field is bound to
 * a snake_case key by @SerializedName and has a plain getter and setter. A few views are derived
 * from the raw data: isAvailable, isDown and isSoldOut each test the one status field against a
 * different constant, isShowDiscount tests salePercent, and getFormatReferenceCurrency rewrites
 * the reference currency symbol. Keys absent from the JSON leave fields at Java defaults (null for
 * strings and lists, 0 for ints, 0.0 for prices), which makes all three status checks false.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.List;

public class CollectEntity {

    @SerializedName("activity_description")
    String activityDesc;

    @SerializedName("brand_alias_name")
    String brandAliasName;

    @SerializedName("brand_id")
    String brandId;

    @SerializedName("brand_name")
    String brandName;

    @SerializedName("brand_cn_name")
    String brandNameCn;

    /**
     * The getter returns this same list, not a copy, so a caller that adds or removes tags changes
     * this entity; the list is null when the key is absent.
     */
    @SerializedName("coupon_tags")
    List<String> couponTags;

    @SerializedName("merchant_currency")
    String currency;

    @SerializedName("favorite_price")
    double favoritePrice;

    @SerializedName("final_price")
    double finalPrice;

    @SerializedName("foreign_name")
    String foreignName;

    /**
     * Gson fills id from either product_id or id. If a response carries both, the one that appears
     * later in the JSON object wins, and serializing writes only product_id.
     */
    @SerializedName(value = "product_id", alternate = {"id"})
    String id;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * Stock is an int flag kept apart from status; isSoldOut reads status only and ignores this
     * field.
     */
    @SerializedName("is_in_stock")
    int isInStock;

    @SerializedName("is_show_sku_image")
    int isShowSkuImage;

    @SerializedName("merchant_id")
    String merchantId;

    @SerializedName("merchant_sku")
    String merchantSku;

    @SerializedName("name")
    String name;

    /**
     * Category list for this one product. CollectListEntity carries a separate list of the same
     * type for the whole page, and nothing here links the two.
     */
    @SerializedName("operation_categories")
    List<ProductOperationCategoryEntity> operationCategories;

    @SerializedName("price")
    double price;

    @SerializedName("product_tags")
    String productTags;

    @SerializedName("reduce_price")
    double reducePrice;

    @SerializedName("reduce_price_tips")
    String reducePriceTips;

    @SerializedName("reference_currency")
    String referenceCurrency;

    /**
     * Kept as a String, unlike the double price fields: Gson reads a JSON number such as 12.5 into
     * it as the text "12.5", and nothing here parses it.
     */
    @SerializedName("reference_price")
    String referencePrice;

    @SerializedName("sales_discount_num")
    String saleDiscount;

    /**
     * Text compared by isShowDiscount; a JSON number under this key arrives as its text, so 0
     * becomes "0".
     */
    @SerializedName("sales_off_percent")
    String salePercent;

    @SerializedName("sales_tags")
    List<String> saleTags;

    @SerializedName("short_description")
    String shortDesc;

    @SerializedName("short_title")
    String shortTitle;

    @SerializedName("spu_image")
    String spuImage;

    @SerializedName("spu_title")
    String spuTitle;

    /**
     * Source for isAvailable (1), isDown (2) and isSoldOut (3). Any other value, including the
     * default 0 when the key is absent, makes all three false.
     */
    @SerializedName("status")
    int status;

    @SerializedName("store_id")
    String storeId;

    @SerializedName("store_name")
    String storeName;

    @SerializedName("subscribe_price")
    double subscribePrice;

    @SerializedName("vip_price")
    double vipPrice;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getBrandAliasName() {
        return brandAliasName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public List<String> getCouponTags() {
        return couponTags;
    }

    public String getCurrency() {
        return currency;
    }

    public double getFavoritePrice() {
        return favoritePrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getForeignName() {
        return foreignName;
    }

    /**
     * Returns referenceCurrency with every full-width yen sign "￥" swapped for the standard-width
     * "¥", leaving other characters untouched. The field passes through StringUtils.nullToEmpty
     * first, and replace runs on that result. Example: "￥" becomes "¥", and "USD" stays "USD".
     * getReferenceCurrency still returns the raw value.
     */
    public String getFormatReferenceCurrency() {
        return StringUtils.nullToEmpty(referenceCurrency).replace("￥", "¥");
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public int getIsShowSkuImage() {
        return isShowSkuImage;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantSku() {
        return merchantSku;
    }

    public String getName() {
        return name;
    }

    public List<ProductOperationCategoryEntity> getOperationCategories() {
        return operationCategories;
    }

    public double getPrice() {
        return price;
    }

    public String getProductTags() {
        return productTags;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public String getReducePriceTips() {
        return reducePriceTips;
    }

    public String getReferenceCurrency() {
        return referenceCurrency;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public String getSalePercent() {
        return salePercent;
    }

    public List<String> getSaleTags() {
        return saleTags;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getSubscribePrice() {
        return subscribePrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    /**
     * Exact match on status 1. The three status checks test distinct constants on one field, so at
     * most one of them is true at a time.
     */
    public boolean isAvailable() {
        return status == 1;
    }

    /**
     * True only for status 2; for example, after setStatus(2) this is true while isAvailable and
     * isSoldOut are false.
     */
    public boolean isDown() {
        return status == 2;
    }

    /**
     * True unless StringUtils.equalsNotNull reports salePercent equal to "0"; setSalePercent
     * changes the result, and saleDiscount plays no part.
     */
    public boolean isShowDiscount() {
        return !StringUtils.equalsNotNull(salePercent, "0");
    }

    /**
     * True only for status 3; stock is not consulted, so isInStock has no effect here.
     */
    public boolean isSoldOut() {
        return status == 3;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setBrandAliasName(String brandAliasName) {
        this.brandAliasName = brandAliasName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setCouponTags(List<String> couponTags) {
        this.couponTags = couponTags;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFavoritePrice(double favoritePrice) {
        this.favoritePrice = favoritePrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setIsShowSkuImage(int isShowSkuImage) {
        this.isShowSkuImage = isShowSkuImage;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantSku(String merchantSku) {
        this.merchantSku = merchantSku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationCategories(List<ProductOperationCategoryEntity> operationCategories) {
        this.operationCategories = operationCategories;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setReducePriceTips(String reducePriceTips) {
        this.reducePriceTips = reducePriceTips;
    }

    public void setReferenceCurrency(String referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public void setSalePercent(String salePercent) {
        this.salePercent = salePercent;
    }

    public void setSaleTags(List<String> saleTags) {
        this.saleTags = saleTags;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    /**
     * Changing status changes all three derived checks at once, since none of them caches a
     * result.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubscribePrice(double subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

}
