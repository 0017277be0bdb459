/*
 * Gathers everything one search response returns: matching products and pagination, aggregations,
 * operation categories, a promotion, a store banner and a word warning. Gson fills each field from
 * the key in its annotation. The accessors hand the nested objects to callers by reference,
 * without copying or checking them.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultEntity {

    @SerializedName("aggregations")
    AggregationsEntity aggregations;

    @SerializedName("operation_categories")
    List<ProductOperationCategoryEntity> operationCategories;

    /**
     * A key missing from the response leaves its field null, so callers should test each list or
     * object before use.
     */
    @SerializedName("pagination")
    PaginationEntity pagination;

    @SerializedName("products")
    List<ProductEntity> products;

    @SerializedName("promotion")
    PromotionModel promotion;

    /**
     * Read from the "store_banner" key, though the field and getter are named storeBannerModel.
     */
    @SerializedName("store_banner")
    StoreBannerModel storeBannerModel;

    /**
     * Likewise named wordWarning for the "word_warning" key.
     */
    @SerializedName("word_warning")
    WordWarningEntity wordWarning;

    public AggregationsEntity getAggregations() {
        return aggregations;
    }

    public List<ProductOperationCategoryEntity> getOperationCategories() {
        return operationCategories;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }

    public StoreBannerModel getStoreBannerModel() {
        return storeBannerModel;
    }

    public WordWarningEntity getWordWarning() {
        return wordWarning;
    }

    public void setAggregations(AggregationsEntity aggregations) {
        this.aggregations = aggregations;
    }

    public void setOperationCategories(List<ProductOperationCategoryEntity> operationCategories) {
        this.operationCategories = operationCategories;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public void setPromotion(PromotionModel promotion) {
        this.promotion = promotion;
    }

    public void setWordWarning(WordWarningEntity wordWarning) {
        this.wordWarning = wordWarning;
    }
}
