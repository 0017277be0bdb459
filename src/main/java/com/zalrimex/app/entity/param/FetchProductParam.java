/*
 * Query body for a product listing, filled through setters and written by Gson under the key on
 * each field. It holds paging, stock and sales flags, price range, brands, attributes, store,
 * visibility and sort options, and several Java names differ from their JSON keys. isUnenableFetch
 * lets a caller skip a request that has neither ids nor a category id. setSortById is a boolean
 * shortcut over the same id_sort field that setIdSort writes.
 */
package com.zalrimex.app.entity.param;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FetchProductParam {
    /**
     * 按ids或按cid获取商品，cid/ids不能同时为空
     */

    @SerializedName("is_in_stock")
    int isInStock;
    @SerializedName("page")
    int page ;
    @SerializedName("size")
    int size ;
    @SerializedName("ids")
    String ids ;
    @SerializedName("price_range")
    String priceRange;
    @SerializedName("sort")
    String sort ;
    /**
     * Starts at 0; only the value -1 counts as no category in isUnenableFetch.
     */
    @SerializedName("cid")
    int cid ;
    /**
     * Written either as any int through setIdSort or as 1 or 0 through setSortById.
     */
    @SerializedName("id_sort")
    int idSort ;
    /**
     * The Java name differs from its JSON key, sales.
     */
    @SerializedName("sales")
    int isInSales;
    @SerializedName("visibility_in")
    String visibilityIn;
    /**
     * Sent under the key brands, not brand_ids.
     */
    @SerializedName("brands")
    String brandIds;
    @SerializedName("attr")
    String attr;
    @SerializedName("store")
    String store;

    public String getAttr() {
        return attr;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public int getCid() {
        return cid;
    }

    public int getIdSort() {
        return idSort;
    }

    public String getIds() {
        return ids;
    }

    public int getIsInSales() {
        return isInSales;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public int getPage() {
        return page;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public int getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getStore() {
        return store;
    }

    public String getVisibilityIn() {
        return visibilityIn;
    }

    /**
     * True only when ids is null or empty, as judged by TextUtils.isEmpty, and cid is exactly -1.
     * Because cid starts at 0, a fresh object with no ids returns false unless setCid(-1) was
     * called. Example: ids "" with cid -1 gives true, while ids "12" with cid -1 gives false.
     */
    public boolean isUnenableFetch() {
        return TextUtils.isEmpty(ids) && cid == -1;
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

    public void setIdSort(int idSort) {
        this.idSort = idSort;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setIsInSales(int isInSales) {
        this.isInSales = isInSales;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Maps true to 1 and false to 0, overwriting any value set through setIdSort.
     */
    public void setSortById(boolean idSort) {
        if (idSort) {
            this.idSort = 1;
        } else {
            this.idSort = 0;
        }
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setVisibilityIn(String visibilityIn) {
        this.visibilityIn = visibilityIn;
    }


}
