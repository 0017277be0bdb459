/*
 * Parcelable holder of a product's tracking attributes, so they can travel between components.
 * Several fields have a second meaning: search and recommendation data are stored in fields that
 * also have product-attribute accessors. Because of that, the two sets of setters overwrite each
 * other. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.zalrimex.app.sensorsdata;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorsDataProductProperty implements Parcelable {

    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    String productId;
    boolean visible;
    String category;
    int imageCount;
    int stock;
    boolean vip;
    boolean shelved;
    boolean priceHidden;
    String brand;
    String sku;
    String supplier;
    String region;
    String series;
    // where a search led to the product
    String keyword;
    int pageNumber;
    int searchResultNum;
    boolean firstSearch;
    boolean searchFilter;

    public SensorsDataProductProperty() {
    }

    public String getProductId() {
        return productId;
    }

    public String getBrand() {
        return brand;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSku() {
        return sku;
    }

    public String getSeries() {
        return series;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Returns the same flag that setVip stores. It has no alias.
     */
    public boolean getVip() {
        return vip;
    }

    public boolean getPriceHidden() {
        return priceHidden;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getShelved() {
        return shelved;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setPriceHidden(boolean priceHidden) {
        this.priceHidden = priceHidden;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShelved(boolean shelved) {
        this.shelved = shelved;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field by field. Booleans
     * are written as one byte each, 1 or 0. A new field has to be added at the same position in
     * both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.category);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.stock);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shelved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priceHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.brand);
        dest.writeString(this.sku);
        dest.writeString(this.supplier);
        dest.writeString(this.region);
        dest.writeString(this.series);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.searchResultNum);
        dest.writeByte(this.firstSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.searchFilter ? (byte) 1 : (byte) 0);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Any byte other than 0 reads as true.
     */
    protected SensorsDataProductProperty(Parcel in) {
        this.productId = in.readString();
        this.visible = in.readByte() != 0;
        this.category = in.readString();
        this.imageCount = in.readInt();
        this.stock = in.readInt();
        this.vip = in.readByte() != 0;
        this.shelved = in.readByte() != 0;
        this.priceHidden = in.readByte() != 0;
        this.brand = in.readString();
        this.sku = in.readString();
        this.supplier = in.readString();
        this.region = in.readString();
        this.series = in.readString();
        this.keyword = in.readString();
        this.pageNumber = in.readInt();
        this.searchResultNum = in.readInt();
        this.firstSearch = in.readByte() != 0;
        this.searchFilter = in.readByte() != 0;
    }

    // A product opened from a search result: visible holds "from search".
    public boolean isFromSearch() {
        return visible;
    }

    /**
     * Writes the same field as setVisible, so the last of the two calls wins.
     */
    public void setKeywordSearch(boolean keywordSearch) {
        this.visible = keywordSearch;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the same field as getKeyword.
     */
    public String getSearchKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getSearchResultNum() {
        return searchResultNum;
    }

    public void setSearchResultNum(int searchResultNum) {
        this.searchResultNum = searchResultNum;
    }

    public boolean isFirstSearch() {
        return firstSearch;
    }

    /**
     * Returns the same field as isFirstSearch.
     */
    public boolean getFirstSearch() {
        return firstSearch;
    }

    public void setFirstSearch(boolean firstSearch) {
        this.firstSearch = firstSearch;
    }

    public boolean isSearchFilter() {
        return searchFilter;
    }

    /**
     * Returns the same field as isSearchFilter.
     */
    public boolean getSearchFilter() {
        return searchFilter;
    }

    public void setSearchFilter(boolean searchFilter) {
        this.searchFilter = searchFilter;
    }

    // A recommended product: priceHidden holds "from recommend", brand/sku/supplier/region/series
    // the recommendation's id, source, mark, source type and source id.
    public void setRecommend(boolean recommend) {
        // The flag is read back through getPriceHidden, and setPriceHidden overwrites it.
        this.priceHidden = recommend;
    }

    public String getRecommendId() {
        return brand;
    }

    /**
     * Overwrites brand. A later setBrand replaces this id, and the reverse is also true.
     */
    public void setRecommendId(String recommendId) {
        this.brand = recommendId;
    }

    public String getRecommendSource() {
        return sku;
    }

    /**
     * Overwrites sku, so setSku and this setter replace each other.
     */
    public void setRecommendSource(String recommendSource) {
        this.sku = recommendSource;
    }

    public String getRecommendMark() {
        return supplier;
    }

    /**
     * Overwrites supplier, so setSupplier and this setter replace each other.
     */
    public void setRecommendMark(String recommendMark) {
        this.supplier = recommendMark;
    }

    /**
     * Reads region, which is set through setRegion.
     */
    public String getRecommendSourceType() {
        return region;
    }

    /**
     * Reads series, which is set through setSeries.
     */
    public String getRecommendSourceId() {
        return series;
    }

    /**
     * Required by Parcelable to rebuild instances. createFromParcel uses the protected Parcel
     * constructor, and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<SensorsDataProductProperty> CREATOR = new Parcelable.Creator<SensorsDataProductProperty>() {
        @Override
        public SensorsDataProductProperty createFromParcel(Parcel source) {
            return new SensorsDataProductProperty(source);
        }

        @Override
        public SensorsDataProductProperty[] newArray(int size) {
            return new SensorsDataProductProperty[size];
        }
    };
}
