/*
 * Holds one page of redeemable goods as Gson reads it from a JSON body with the keys "pagination"
 * and "product_list". The pagination part reuses ExchangeRecordEntity.PaginationDTO, so goods
 * lists and exchange records read their page data through one class. Each list entry is a
 * ProductListDTO carrying a points cost, a cash price and the linked item's id, name, image and
 * type. No method computes anything: Gson fills the fields reflectively, and the setters and
 * constructors only store what they are given.
 */
package com.zalrimex.app.entity.points;

import com.google.gson.annotations.SerializedName;
import com.zalrimex.app.entity.points.ExchangeRecordEntity.PaginationDTO;

import java.util.List;

public class ExchangeGoodsEntity {

    /**
     * Null when the body has no "pagination" key, because Gson leaves absent keys at the Java
     * default.
     */
    @SerializedName("pagination")
    PaginationDTO pagination;
    /**
     * Gson builds this list from the "product_list" array, so it is null rather than empty when
     * the key is missing or null, and code that loops over it needs a null check first.
     */
    @SerializedName("product_list")
    List<ProductListDTO> productList;

    public PaginationDTO getPagination() {
        return pagination;
    }

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }


        /**
         * Keys are bound by the SerializedName strings, not by Java names, so renaming a field
         * leaves parsing unchanged while editing one of those strings stops that key from being
         * read.
         */
        public static class ProductListDTO {
                @SerializedName("currency_symbol")
                String currencySymbol;
                /**
                 * Primitive, so a missing or null key leaves 0, and a cost of 0 cannot be told
                 * apart from an absent value.
                 */
                @SerializedName("exchange_points")
                int exchangePoints;
                /**
                 * Stored as a double, so a price such as 9.9 is held approximately; format it for
                 * display instead of comparing it for exact equality.
                 */
                @SerializedName("exchange_price")
                double exchangePrice;
                @SerializedName("link_id")
                String linkId;
                @SerializedName("link_image_url")
                String linkImageUrl;
                @SerializedName("link_name")
                String linkName;
                /**
                 * An int here, while IndexEntity.ProductsDTO keeps the same "link_type" key as a
                 * nullable Integer.
                 */
                @SerializedName("link_type")
                int linkType;
                @SerializedName("points_product_id")
                String pointsProductId;
                /**
                 * Defaults to 0 when the key is absent.
                 */
                @SerializedName("show_status")
                int showStatus;

            public String getCurrencySymbol() {
                return currencySymbol;
            }

            public int getExchangePoints() {
                return exchangePoints;
            }

            public double getExchangePrice() {
                return exchangePrice;
            }

            public String getLinkId() {
                return linkId;
            }

            public String getLinkImageUrl() {
                return linkImageUrl;
            }

            public String getLinkName() {
                return linkName;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getPointsProductId() {
                return pointsProductId;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public void setExchangePoints(int exchangePoints) {
                this.exchangePoints = exchangePoints;
            }

            public void setExchangePrice(double exchangePrice) {
                this.exchangePrice = exchangePrice;
            }

            public void setLinkId(String linkId) {
                this.linkId = linkId;
            }

            public void setLinkImageUrl(String linkImageUrl) {
                this.linkImageUrl = linkImageUrl;
            }

            public void setLinkName(String linkName) {
                this.linkName = linkName;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public void setPointsProductId(String pointsProductId) {
                this.pointsProductId = pointsProductId;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }

            /**
             * Parameters follow the field declaration order, which is not the order used by
             * IndexEntity.ProductsDTO's constructor for the same keys.
             */
            public ProductListDTO(String currencySymbol, int exchangePoints, double exchangePrice, String linkId, String linkImageUrl, String linkName, int linkType, String pointsProductId, int showStatus) {
                this.currencySymbol = currencySymbol;
                this.exchangePoints = exchangePoints;
                this.exchangePrice = exchangePrice;
                this.linkId = linkId;
                this.linkImageUrl = linkImageUrl;
                this.linkName = linkName;
                this.linkType = linkType;
                this.pointsProductId = pointsProductId;
                this.showStatus = showStatus;
            }

            /**
             * Gson calls this no-argument constructor to create each item before it writes the
             * fields.
             */
            public ProductListDTO() {
            }
        }

    /**
     * Stores both references as given; nothing is copied or checked for null.
     */
    public ExchangeGoodsEntity(PaginationDTO pagination, List<ProductListDTO> productList) {
        this.pagination = pagination;
        this.productList = productList;
    }

    /**
     * Used by Gson to create the object before it fills the two fields.
     */
    public ExchangeGoodsEntity() {
    }
}
