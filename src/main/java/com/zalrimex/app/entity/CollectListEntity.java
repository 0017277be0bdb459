/*
 * Wraps one page of the favorites response. The favorite_list key maps onto products, a list of
 * CollectEntity, stored alongside the paging, aggregation, word-warning and category objects, all
 * returned without change.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectListEntity {

    @SerializedName("aggregations")
    AggregationsEntity aggregations;

    /**
     * Null when favorite_list is absent; callers get the stored list itself, so changes they make
     * show up here.
     */
    @SerializedName("favorite_list")
    List<CollectEntity> products;

    @SerializedName("operation_categories")
    List<ProductOperationCategoryEntity> operationCategories;

    @SerializedName("pagination")
    PaginationEntity pagination;

    @SerializedName("word_warning")
    WordWarningEntity wordWarning;

    /**
     * This explicit no-argument constructor is needed because declaring the five-argument
     * constructor below removes Java's implicit one, which Gson uses when it is present.
     */
    public CollectListEntity() {
    }

    public AggregationsEntity getAggregations() {
        return aggregations;
    }

    public List<ProductOperationCategoryEntity> getOperationCategories() {
        return operationCategories;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public List<CollectEntity> getProducts() {
        return products;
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

    public void setProducts(List<CollectEntity> products) {
        this.products = products;
    }

    public void setWordWarning(WordWarningEntity wordWarning) {
        this.wordWarning = wordWarning;
    }

	/**
	 * Parameter order differs from field order: products comes fourth and operationCategories
	 * last, and the two lists have different element types.
	 */
	public CollectListEntity(AggregationsEntity aggregations, PaginationEntity pagination, WordWarningEntity wordWarning, List<CollectEntity> products, List<ProductOperationCategoryEntity> operationCategories) {
		this.aggregations = aggregations;
		this.pagination = pagination;
		this.wordWarning = wordWarning;
		this.products = products;
		this.operationCategories = operationCategories;
	}
}
