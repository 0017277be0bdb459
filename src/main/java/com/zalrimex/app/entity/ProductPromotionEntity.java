/*
 * Holds the price, stock and promotion part of a product, which Gson reads from JSON using many of
 * the same keys as ProductDetailEntity: "promotions", "coupons_group", "final_price",
 * "level_price", "levels_price" and "sales_percentage". It adds a "share_commission" object and
 * stores the product id as an int. Every method is a plain accessor. Unlike the other product
 * classes, it has no derived flags, so stock and discount checks have to read the raw fields.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPromotionEntity {


    @SerializedName("promotions")
    PromotionEntity promotionEntity;
    @SerializedName("coupons_group")
    StoreCouponsGroup storeCouponsGroup;
    @SerializedName("final_price")
    double finalPrice;
    @SerializedName("is_in_stock")
    int isInStock;
    @SerializedName("price")
    double price;
    @SerializedName("level_price")
    LevelPriceEntity levelPrice;
    @SerializedName("levels_price")
    List<LevelPriceEntity> levelPriceList;
    @SerializedName("points_label")
    String pointsLabel;
    /**
     * referencePrice is a double, matching ProductDetailEntity but not ProductEntity, where it is
     * a String.
     */
    @SerializedName("reference_price")
    double referencePrice;
    /**
     * This raw percentage string is exposed as it is. No isShowDiscount-style check exists in this
     * class.
     */
    @SerializedName("sales_percentage")
    String salesPercentage;
    @SerializedName("sales_discount")
    String salesDiscount;
    /**
     * productId is an int here, while the other product entities keep their ids as Strings. A
     * missing key reads as 0.
     */
    @SerializedName("product_id")
    int productId;
    @SerializedName("subscribe_price")
    double subscribePrice;
    /**
     * The "share_commission" object is parsed into ShareCommissionModel and stays null when the
     * key is absent.
     */
    @SerializedName("share_commission")
    ShareCommissionModel shareCommissionModel;

    public double getSubscribePrice() {
        return subscribePrice;
    }

    public PromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public StoreCouponsGroup getStoreCouponsGroup() {
        return storeCouponsGroup;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public double getPrice() {
        return price;
    }

    public LevelPriceEntity getLevelPrice() {
        return levelPrice;
    }

    public List<LevelPriceEntity> getLevelPriceList() {
        return levelPriceList;
    }

    public String getPointsLabel() {
        return pointsLabel;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public String getSalesPercentage() {
        return salesPercentage;
    }

    public String getSalesDiscount() {
        return salesDiscount;
    }

    public int getProductId() {
        return productId;
    }

    public void setPromotionEntity(PromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public void setStoreCouponsGroup(StoreCouponsGroup storeCouponsGroup) {
        this.storeCouponsGroup = storeCouponsGroup;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setLevelPrice(LevelPriceEntity levelPrice) {
        this.levelPrice = levelPrice;
    }

    public void setLevelPriceList(List<LevelPriceEntity> levelPriceList) {
        this.levelPriceList = levelPriceList;
    }

    public void setPointsLabel(String pointsLabel) {
        this.pointsLabel = pointsLabel;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setSalesPercentage(String salesPercentage) {
        this.salesPercentage = salesPercentage;
    }

    public void setSalesDiscount(String salesDiscount) {
        this.salesDiscount = salesDiscount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSubscribePrice(double subscribePrice) {
        this.subscribePrice = subscribePrice;
    }
    public void setShareCommissionModel(ShareCommissionModel shareCommissionModel) {
        this.shareCommissionModel = shareCommissionModel;
    }

    public ShareCommissionModel getShareCommissionModel() {
        return shareCommissionModel;
    }
}
