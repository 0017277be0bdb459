/*
 * Wraps one page of product results as Gson reads it, a products list plus a pagination object;
 * either stays null when its key is missing, so callers must check before use.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页楼层产品数据
 */

public class HomeProductDataEntity {
    @SerializedName("pagination")
    PaginationEntity pagination;
    @SerializedName("products")
    List<ProductEntity> products;

    public PaginationEntity getPagination() {
        return pagination;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }
}
