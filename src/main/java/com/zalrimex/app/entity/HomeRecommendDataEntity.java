/*
 * Holds one batch of recommended products as Gson reads it: the products, a pagination object, an
 * integer cursor and three strings taken from rec_id, rec_source and recommend_mark. Setters let
 * callers rewrite each of them.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页推荐产品数据
 */

public class HomeRecommendDataEntity {
    /**
     * Read from p_cursor; its accessors are getPCursor and setPCursor, and it is 0 when the key is
     * absent.
     */
    @SerializedName("p_cursor")
    int pCursor;
    @SerializedName("pagination")
    PaginationEntity pagination;
    /**
     * Null, not empty, when the products key is missing.
     */
    @SerializedName("products")
    List<ProductEntity> products;
    @SerializedName("rec_id")
    String recId;
    @SerializedName("rec_source")
    String recSource;
    @SerializedName("recommend_mark")
    String recommendMark;

    public int getPCursor() {
        return pCursor;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public String getRecId() {
        return recId;
    }

    public String getRecSource() {
        return recSource;
    }

    public String getRecommendMark() {
        return recommendMark;
    }

    public void setPCursor(int pCursor) {
        this.pCursor = pCursor;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRecSource(String recSource) {
        this.recSource = recSource;
    }

    public void setRecommendMark(String recommendMark) {
        this.recommendMark = recommendMark;
    }
}
