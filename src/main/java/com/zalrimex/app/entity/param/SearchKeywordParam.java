/*
 * Query body for a keyword search. It starts with an empty keyword, page 1 and size 20, is
 * adjusted through setters, and is then written by Gson under each field's key. Alongside paging
 * it carries a category, a sales flag, a stock flag, price and weight ranges, brands, attributes,
 * store ids, a single store id, a rule id, and aggs and visibility strings. isFiltered reads
 * several of these back through the getters to tell a plain keyword query from a narrowed one.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

public class SearchKeywordParam {

    /**
     * Starts as an empty string rather than null, so the kw key holds a string even when no
     * keyword was set.
     */
    @SerializedName("kw")
    String keyword = "";
    /**
     * Page starts at 1 and size at 20, so callers only need to set them when paging beyond these
     * defaults.
     */
    @SerializedName("page")
    int page = 1;
    @SerializedName("size")
    int size = 20;
    @SerializedName("sales")
    int isInSales;
    @SerializedName("cid")
    int cid;
    @SerializedName("sort")
    String sort;
    @SerializedName("price_range")
    String priceRange;
    @SerializedName("weight_range")
    String weightRange;
    @SerializedName("visibility_in")
    String visibilityIn;
    @SerializedName("aggs")
    String aggs;
    /**
     * Sent under the key brands.
     */
    @SerializedName("brands")
    String brandIds;
    @SerializedName("is_in_stock")
    int isInStock;
    @SerializedName("attr")
    String attr;
    /**
     * Two separate fields: storeIds goes out as store and storeId as store_id. Each has its own
     * getter and setter.
     */
    @SerializedName("store")
    String storeIds;
    /**
     * Held as a String, unlike the int rule ids in the other request bodies.
     */
    @SerializedName("rule_id")
    String ruleId;
    @SerializedName("store_id")
    String storeId;

    public String getAggs() {
        return aggs;
    }

    public String getAttr() {
        return attr;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public int getCid() {
        return cid;
    }

    public int getIsInSales() {
        return isInSales;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getRuleId() {
        return ruleId;
    }

    public int getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public String getVisibilityIn() {
        return visibilityIn;
    }

    public String getWeightRange() {
        return weightRange;
    }

    /**
     * Returns false only when isAllBlank holds for sort, price range, weight range, brands, attr
     * and store ids, and both cid and the sales flag are zero or below. Keyword, page, size, aggs,
     * visibility, the stock flag, the rule id and store_id take no part. Example: everything blank
     * with cid 5 makes cid <= 0 false, so the result is true.
     */
    public boolean isFiltered() {
        return !(StringUtils.isAllBlank(getSort(), getPriceRange(), getWeightRange(), getBrandIds(), getAttr(), getStoreIds(), getStoreIds()) && getCid() <= 0 && getIsInSales() <= 0);
    }

    public void setAggs(String aggs) {
        this.aggs = aggs;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setIsInSales(int isInSales) {
        this.isInSales = isInSales;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public void setVisibilityIn(String visibilityIn) {
        this.visibilityIn = visibilityIn;
    }

    public void setWeightRange(String weightRange) {
        this.weightRange = weightRange;
    }
}
