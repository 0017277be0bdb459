/*
 * Bundles what the JSON returns for one product into a single object: the product, its brand,
 * store and store settings, comments and comment counts, recommendations, activities, coupon,
 * favourite and share commission, each in its own type. Gson fills each field from its snake_case
 * key, and any block missing from the payload stays null, so callers must null-check each getter.
 * The class has no logic and no Parcelable or Serializable support.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailData {

    /**
     * List fields such as activities, comments, operationCategories and recommends are null, not
     * empty, when their keys are absent.
     */
    @SerializedName("activities")
    List<ActivityEntity> activities;
    @SerializedName("brand")
    ProductBrandEntity brand;
    @SerializedName("bundle_selection")
    BundleSelectionEntity bundleSelection;
    @SerializedName("comment_count")
    CommentCountEntity commentCountEntity;
    @SerializedName("comments")
    List<CommentEntity> comments;

    /**
     * Typed as the nested Coupon class below, which carries only an expiry text.
     */
    @SerializedName("coupon")
    Coupon coupon;

    @SerializedName("favourite")
    FavouriteEntity favourite;
    @SerializedName("operation_categories")
    List<ProductOperationCategoryEntity> operationCategories;
    @SerializedName("product")
    ProductDetailEntity product;
    @SerializedName("recommends")
    List<ProductRecommendsEntity> recommends;
    /**
     * The key "share_commission" maps to shareCommissionModel, the same split between key and
     * field name as commentCountEntity.
     */
    @SerializedName("share_commission")
    ShareCommissionModel shareCommissionModel;
    @SerializedName("spu_info")
    SpuInfoEntity spuInfo;
    /**
     * StoreModel and StoreSettingEntity are parsed separately from the keys store and
     * store_settings; nothing here links the two.
     */
    @SerializedName("store")
    StoreModel store;
    @SerializedName("store_settings")
    StoreSettingEntity storeSettings;

    public List<ActivityEntity> getActivities() {
        return activities;
    }

    public ProductBrandEntity getBrand() {
        return brand;
    }

    public BundleSelectionEntity getBundleSelection() {
        return bundleSelection;
    }

    public CommentCountEntity getCommentCountEntity() {
        return commentCountEntity;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public FavouriteEntity getFavourite() {
        return favourite;
    }

    public List<ProductOperationCategoryEntity> getOperationCategories() {
        return operationCategories;
    }

    public ProductDetailEntity getProduct() {
        return product;
    }

    public List<ProductRecommendsEntity> getRecommends() {
        return recommends;
    }

    public ShareCommissionModel getShareCommissionModel() {
        return shareCommissionModel;
    }

    public SpuInfoEntity getSpuInfo() {
        return spuInfo;
    }

    public StoreModel getStore() {
        return store;
    }

    public StoreSettingEntity getStoreSettings() {
        return storeSettings;
    }

    public void setActivities(List<ActivityEntity> activities) {
        this.activities = activities;
    }

    public void setBrand(ProductBrandEntity brand) {
        this.brand = brand;
    }

    public void setBundleSelection(BundleSelectionEntity bundleSelection) {
        this.bundleSelection = bundleSelection;
    }

    public void setCommentCountEntity(CommentCountEntity commentCountEntity) {
        this.commentCountEntity = commentCountEntity;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setFavourite(FavouriteEntity favourite) {
        this.favourite = favourite;
    }

    public void setOperationCategories(List<ProductOperationCategoryEntity> operationCategories) {
        this.operationCategories = operationCategories;
    }

    public void setProduct(ProductDetailEntity product) {
        this.product = product;
    }

    public void setRecommends(List<ProductRecommendsEntity> recommends) {
        this.recommends = recommends;
    }

    public void setShareCommissionModel(ShareCommissionModel shareCommissionModel) {
        this.shareCommissionModel = shareCommissionModel;
    }

    public void setSpuInfo(SpuInfoEntity spuInfo) {
        this.spuInfo = spuInfo;
    }

    public void setStore(StoreModel store) {
        this.store = store;
    }

    public void setStoreSettings(StoreSettingEntity storeSettings) {
        this.storeSettings = storeSettings;
    }


    /**
     * Holds only the coupon's expiry as the text sent, with no date parsing. The field is public,
     * so it can be written directly as well as through the setter.
     */
    public static class Coupon {
        @SerializedName("expired_time_text")
        public String expiredTimeText;

        public String getExpiredTimeText() {
            return expiredTimeText;
        }

        public void setExpiredTimeText(String expiredTimeText) {
            this.expiredTimeText = expiredTimeText;
        }
    }

}
