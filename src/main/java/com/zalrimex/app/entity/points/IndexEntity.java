/*
 * Carries one response made of an advert jump URL, the user's points summary, and two lists of
 * exchangeable entries, all read by Gson through SerializedName keys. Both "products" and
 * "coupons" decode into the same ProductsDTO type, so code that handles one list can handle the
 * other. UserDTO groups available and frozen points as ints with several values kept as strings:
 * the expiry tip, the points rate and the frozen-points rules. The classes only store values;
 * absent keys leave objects and lists null and primitives at zero.
 */
package com.zalrimex.app.entity.points;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexEntity {

    /**
     * A raw string; nothing here validates or parses it as a URL.
     */
    @SerializedName("points_center_ad_jump_url")
    String pointsCenterAdJumpUrl;

    /**
     * Null when the "user" key is missing.
     */
    @SerializedName("user")
    UserDTO user;
    /**
     * Null rather than empty when "products" is absent.
     */
    @SerializedName("products")
    List<ProductsDTO> products;
    /**
     * Shares ProductsDTO with products, so coupon entries expose the same points, price and link
     * fields and the same null rules.
     */
    @SerializedName("coupons")
    List<ProductsDTO> coupons;

    public List<ProductsDTO> getCoupons() {
        return coupons;
    }

    public String getPointsCenterAdJumpUrl() {
        return pointsCenterAdJumpUrl;
    }

    public List<ProductsDTO> getProducts() {
        return products;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setCoupons(List<ProductsDTO> coupons) {
        this.coupons = coupons;
    }

    public void setPointsCenterAdJumpUrl(String pointsCenterAdJumpUrl) {
        this.pointsCenterAdJumpUrl = pointsCenterAdJumpUrl;
    }

    public void setProducts(List<ProductsDTO> products) {
        this.products = products;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * Has the same keys as ExchangeGoodsEntity.ProductListDTO but is a separate class, so turning
     * one into the other means copying field by field, and linkType differs in type.
     */
    public static class ProductsDTO {

        @SerializedName("points_product_id")
        String pointsProductId;
        @SerializedName("link_id")
        String linkId;
        /**
         * A boxed Integer, unlike the int used for this key elsewhere: it is null when the key is
         * missing or null, so writing int t = getLinkType() then throws a NullPointerException.
         */
        @SerializedName("link_type")
        Integer linkType;
        @SerializedName("link_name")
        String linkName;
        @SerializedName("link_image_url")
        String linkImageUrl;
        /**
         * Primitive, 0 when the key is absent.
         */
        @SerializedName("exchange_points")
        int exchangePoints;
        /**
         * A double, so prices are approximate binary values.
         */
        @SerializedName("exchange_price")
        double exchangePrice;
        /**
         * An int that defaults to 0 when missing.
         */
        @SerializedName("show_status")
        int showStatus;
        @SerializedName("currency_symbol")
        String currencySymbol;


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

        public Integer getLinkType() {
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

        public void setLinkType(Integer linkType) {
            this.linkType = linkType;
        }

        public void setPointsProductId(String pointsProductId) {
            this.pointsProductId = pointsProductId;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        /**
         * Parameter order differs from ExchangeGoodsEntity.ProductListDTO's constructor, here
         * starting with pointsProductId and ending with currencySymbol, so code copying between
         * the two must match arguments by name.
         */
        public ProductsDTO(String pointsProductId, String linkId, Integer linkType, String linkName, String linkImageUrl, int exchangePoints, double exchangePrice, int showStatus, String currencySymbol) {
            this.pointsProductId = pointsProductId;
            this.linkId = linkId;
            this.linkType = linkType;
            this.linkName = linkName;
            this.linkImageUrl = linkImageUrl;
            this.exchangePoints = exchangePoints;
            this.exchangePrice = exchangePrice;
            this.showStatus = showStatus;
            this.currencySymbol = currencySymbol;
        }

        /**
         * Gson calls this constructor before filling the fields.
         */
        public ProductsDTO() {
        }
    }

    /**
     * The user's points summary; it stores figures as received and computes nothing from them.
     */
    public static class UserDTO {

        /**
         * Kept apart from frozenPoints; the class sums nothing, so any combined figure must be
         * added by the caller.
         */
        @SerializedName("available_points")
        int availablePoints;
        @SerializedName("avatar_url")
        String avatarUrl;
        @SerializedName("frozen_points")
        int frozenPoints;
        /**
         * A ready string, not a date; nothing here parses it.
         */
        @SerializedName("near_expired_points_date_time_tips")
        String nearExpiredPointsDateTimeTips;
        /**
         * A String rather than a number, so arithmetic on it requires the caller to parse it
         * first.
         */
        @SerializedName("points_rate")
        String pointsRate;
        /**
         * Null when the key is missing; each element is kept as a separate string in server order.
         */
        @SerializedName("frozen_points_rules")
        List<String> frozenPointsRules;



        public int getAvailablePoints() {
            return availablePoints;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getFrozenPoints() {
            return frozenPoints;
        }

        public List<String> getFrozenPointsRules() {
            return frozenPointsRules;
        }

        public String getNearExpiredPointsDateTimeTips() {
            return nearExpiredPointsDateTimeTips;
        }

        public String getPointsRate() {
            return pointsRate;
        }

        public void setAvailablePoints(int availablePoints) {
            this.availablePoints = availablePoints;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setFrozenPoints(int frozenPoints) {
            this.frozenPoints = frozenPoints;
        }

        public void setFrozenPointsRules(List<String> frozenPointsRules) {
            this.frozenPointsRules = frozenPointsRules;
        }

        public void setNearExpiredPointsDateTimeTips(String nearExpiredPointsDateTimeTips) {
            this.nearExpiredPointsDateTimeTips = nearExpiredPointsDateTimeTips;
        }

        public void setPointsRate(String pointsRate) {
            this.pointsRate = pointsRate;
        }

        /**
         * Stores the list reference as passed, so later changes to that list show through
         * getFrozenPointsRules.
         */
        public UserDTO(int availablePoints, String avatarUrl, int frozenPoints, String nearExpiredPointsDateTimeTips, String pointsRate, List<String> frozenPointsRules) {
            this.availablePoints = availablePoints;
            this.avatarUrl = avatarUrl;
            this.frozenPoints = frozenPoints;
            this.nearExpiredPointsDateTimeTips = nearExpiredPointsDateTimeTips;
            this.pointsRate = pointsRate;
            this.frozenPointsRules = frozenPointsRules;
        }

        /**
         * Gson uses this constructor before it sets the fields.
         */
        public UserDTO() {
        }
    }

}
