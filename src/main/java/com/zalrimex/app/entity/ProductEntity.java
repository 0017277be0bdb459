/*
 * Holds one product summary that Gson fills from JSON; ProductRecommendsEntity carries lists of
 * these. It covers naming, brand, merchant, pricing, stock and tag data. Unlike
 * ProductDetailEntity, its id comes only from "product_id", no field has an alternate key, and the
 * reference price is stored as a String. Most methods are accessors. isSoldOut and isShowDiscount
 * derive display flags, and getFormatReferenceCurrency normalizes the yen sign in the same way the
 * detail entity does.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.List;

public class ProductEntity {


    /**
     * id is read only from "product_id", not from "id", so the same JSON fed to
     * ProductDetailEntity and to this class can yield different ids.
     */
    @SerializedName("product_id")
    String id;
    @SerializedName("spu_title")
    String spuTitle;
    @SerializedName("spu_image")
    String spuImage;
    @SerializedName("merchant_sku")
    String merchantSku;
    @SerializedName("store_name")
    String storeName;
    @SerializedName("spu")
    String spu;
    @SerializedName("name")
    String name;
    @SerializedName("short_description")
    String shortDesc;
    @SerializedName("foreign_name")
    String foreignName;
    /**
     * The currency comes from the "merchant_currency" key, so it holds the merchant's currency,
     * which is separate from referenceCurrency.
     */
    @SerializedName("merchant_currency")
    String currency;
    @SerializedName("final_price")
    double finalPrice;
    @SerializedName("merchant_id")
    String merchantId;
    @SerializedName("brand_id")
    String brandId;
    @SerializedName("brand_name")
    String brandName;
    @SerializedName("brand_cn_name")
    String brandNameCn;
    @SerializedName("brand_alias_name")
    String brandAliasName;
    /**
     * isSoldOut reads this integer code and treats only 0 as sold out.
     */
    @SerializedName("is_in_stock")
    int isInStock;
    @SerializedName("product_type")
    int productType;
    /**
     * The underscore field names carry through to the public accessors getTable_id and
     * setTable_id. Renaming the fields to camelCase changes the methods callers use.
     */
    @SerializedName("table_id")
    int table_id;
    @SerializedName("table_title")
    String table_title;
    @SerializedName("operation_categories")
    List<ProductOperationCategoryEntity> operationCategories;
    /**
     * cartNum is a String even though it names a count, so callers must parse it before doing
     * arithmetic. A missing key leaves it null rather than 0.
     */
    @SerializedName("cart_num")
    String cartNum;
    @SerializedName("weight")
    double weight;
    @SerializedName("activity_description")
    String activityDesc;
    @SerializedName("coupon_tags")
    List<String> couponTags;
    @SerializedName("reference_currency")
    String referenceCurrency;
    /**
     * referencePrice is a String here but a double in ProductDetailEntity and
     * ProductPromotionEntity.
     */
    @SerializedName("reference_price")
    String referencePrice;
    /**
     * salePercent is the value isShowDiscount compares against "0".
     */
    @SerializedName("sales_percentage")
    String salePercent;
    @SerializedName("sales_discount")
    String saleDiscount;
    /**
     * productTags is a single String, while couponTags and saleTags are lists of strings.
     */
    @SerializedName("product_tags")
    String productTags;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("vip_price")
    double vipPrice;
    @SerializedName("price")
    double price;
    @SerializedName("short_title")
    String shortTitle;
    @SerializedName("sales_tags")
    List<String> saleTags;
    /**
     * saleNum is a String, so a missing key gives null, not 0.
     */
    @SerializedName("sale_num")
    String saleNum;
    /**
     * showNewTag is an integer flag, not a boolean. It reads 0 when the key is absent.
     */
    @SerializedName("show_new_tag")
    int showNewTag;
    @SerializedName("is_show_sku_image")
    int isShowSkuImage;
    @SerializedName("store_id")
    String storeId;


    public String getMerchantSku() {
        return merchantSku;
    }

    public double getPrice() {
        return price;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getProductTags() {
        return productTags;
    }

    public String getReferenceCurrency() {
        return referenceCurrency;
    }

    /**
     * Replaces "￥" with "¥" in the reference currency and leaves the stored field untouched; for
     * example, "￥" becomes "¥".
     */
    public String getFormatReferenceCurrency() {
        return StringUtils.nullToEmpty(referenceCurrency)
                .replace("￥", "¥");
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public List<ProductOperationCategoryEntity> getOperationCategories() {
        return operationCategories;
    }

    public String getId() {
        return id;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public String getSpuImage() {
        return spuImage;
    }

    public String getSpu() {
        return spu;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getForeignName() {
        return foreignName;
    }

    public String getCurrency() {
        return currency;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCartNum() {
        return cartNum;
    }

    /**
     * The result is true only when isInStock is 0, which includes a payload that lacks
     * "is_in_stock". Any nonzero code counts as in stock.
     */
    public boolean isSoldOut() {
        return isInStock == 0;
    }

    public int getProductType() {
        return productType;
    }

    public int getTable_id() {
        return table_id;
    }

    public String getTable_title() {
        return table_title;
    }

    public double getWeight() {
        return weight;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public List<String> getCouponTags() {
        return couponTags;
    }

    public String getBrandAliasName() {
        return brandAliasName;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public List<String> getSaleTags() {
        return saleTags;
    }

    public String getSalePercent() {
        return salePercent;
    }

    /**
     * Negates StringUtils.equalsNotNull(salePercent, "0"), so a percentage equal to the string "0"
     * suppresses the discount. Null handling is left to that helper.
     */
    public boolean isShowDiscount() {
        return !StringUtils.equalsNotNull(this.salePercent, "0");
    }

    public int getShowNewTag() {
        return showNewTag;
    }

    public int getIsShowSkuImage() {
        return isShowSkuImage;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setSpuImage(String spuImage) {
        this.spuImage = spuImage;
    }

    public void setMerchantSku(String merchantSku) {
        this.merchantSku = merchantSku;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandAliasName(String brandAliasName) {
        this.brandAliasName = brandAliasName;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public void setTable_title(String table_title) {
        this.table_title = table_title;
    }

    public void setOperationCategories(List<ProductOperationCategoryEntity> operationCategories) {
        this.operationCategories = operationCategories;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setCouponTags(List<String> couponTags) {
        this.couponTags = couponTags;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public void setReferenceCurrency(String referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setSaleTags(List<String> saleTags) {
        this.saleTags = saleTags;
    }

    public void setSalePercent(String salePercent) {
        this.salePercent = salePercent;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setIsShowSkuImage(int isShowSkuImage) {
        this.isShowSkuImage = isShowSkuImage;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
