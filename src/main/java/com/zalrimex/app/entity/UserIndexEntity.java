/*
 * Holds a user's profile summary parsed by Gson from one JSON object. It carries identity and
 * contact fields, level data, a balance, and counters for coupons, favourites and orders in each
 * state. It also holds two nested lists of RightsInterests and Term items, plus a popup object.
 * Each field maps to a JSON key through @SerializedName, and several Java names differ from their
 * keys, so match by key when comparing with the server payload. Fields are public and also have
 * getters and setters, so callers may read them either way. The only derived value is
 * isShowTypeVertical, which is computed from showType.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIndexEntity {

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("bg_url")
    public String bgUrl;

    /**
     * Read from "contact_c", not from a key named cellphone.
     */
    @SerializedName("contact_c")
    public String cellphone;

    /**
     * Count fields are ints and stay 0 when their key is absent, so a 0 cannot tell an empty count
     * from a missing one.
     */
    @SerializedName("coupon_count")
    public int couponCount;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    /**
     * Read from "contact_e".
     */
    @SerializedName("contact_e")
    public String email;

    @SerializedName("favourite_count")
    public int favouriteCount;

    @SerializedName("font_color")
    public String fontColor;

    /**
     * The nested JSON object is parsed into HomePopupWindowEntity, and the field is null when the
     * key is absent or the value is JSON null.
     */
    @SerializedName("popup_window")
    HomePopupWindowEntity homePopupWindowEntity;

    /**
     * Parsed from "user_id" as a long, so ids above the int range are kept.
     */
    @SerializedName("user_id")
    public long id;

    @SerializedName("identity")
    public String identity;

    @SerializedName("level_card_url")
    public String levelCardUrl;

    @SerializedName("level_icon_url")
    public String levelIconUrl;

    /**
     * A numeric level id kept next to its title and two image urls; nothing here checks that they
     * agree.
     */
    @SerializedName("level_id")
    public int levelId;

    @SerializedName("level_title")
    public String levelTitle;

    /**
     * Parsed from "to_withdrawal_amount". As a double it may carry binary rounding (0.1 is stored
     * as the nearest double), so format it before display.
     */
    @SerializedName("to_withdrawal_amount")
    public double myBalance;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("pending_comment_order_count")
    public int pendingCommentOrderCount;

    @SerializedName("pending_order_count")
    public int pendingOrderCount;

    /**
     * Mapped from "processing_order_count"; unlike the other counters it has no getter or setter,
     * so it is reached through the public field.
     */
    @SerializedName("processing_order_count")
    public int processing_order_count;

    /**
     * Each JSON array element becomes a RightsInterests, and the list is null when the key is
     * absent.
     */
    @SerializedName("rights_interests")
    public List<RightsInterests> rightsInterests;

    @SerializedName("shipped_order_count")
    public int shippedOrderCount;

    /**
     * Read by isShowTypeVertical; any value other than "vertical" counts as not vertical.
     */
    @SerializedName("show_type")
    public String showType;

    /**
     * A list of Term items, each pairing a title with a url.
     */
    @SerializedName("terms")
    public List<Term> terms;

    @SerializedName("user_type")
    public int userType;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBgUrl() {
        return this.bgUrl;
    }

    public String getCellphone() {
        return this.cellphone;
    }

    public int getCouponCount() {
        return this.couponCount;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getEmail() {
        return this.email;
    }

    public int getFavouriteCount() {
        return this.favouriteCount;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    public HomePopupWindowEntity getHomePopupWindowEntity() {
        return this.homePopupWindowEntity;
    }

    public long getId() {
        return this.id;
    }

    public String getIdentity() {
        return this.identity;
    }

    public String getLevelCardUrl() {
        return this.levelCardUrl;
    }

    public String getLevelIconUrl() {
        return this.levelIconUrl;
    }

    public int getLevelId() {
        return this.levelId;
    }

    public String getLevelTitle() {
        return this.levelTitle;
    }

    public double getMyBalance() {
        return this.myBalance;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getPendingCommentOrderCount() {
        return this.pendingCommentOrderCount;
    }

    public int getPendingOrderCount() {
        return this.pendingOrderCount;
    }

    public List<RightsInterests> getRightsInterests() {
        return this.rightsInterests;
    }

    public int getShippedOrderCount() {
        return this.shippedOrderCount;
    }

    public String getShowType() {
        return this.showType;
    }

    public List<Term> getTerms() {
        return this.terms;
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * Uses a case-sensitive equals against "vertical": "vertical" gives true, while "Vertical" or
     * "horizontal" give false. showType must be non-null here because equals is called on it.
     */
    public boolean isShowTypeVertical() {
        return this.showType.equals("vertical");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setHomePopupWindowEntity(HomePopupWindowEntity homePopupWindowEntity) {
        this.homePopupWindowEntity = homePopupWindowEntity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLevelCardUrl(String levelCardUrl) {
        this.levelCardUrl = levelCardUrl;
    }

    public void setLevelIconUrl(String levelIconUrl) {
        this.levelIconUrl = levelIconUrl;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setMyBalance(double myBalance) {
        this.myBalance = myBalance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPendingCommentOrderCount(int pendingCommentOrderCount) {
        this.pendingCommentOrderCount = pendingCommentOrderCount;
    }

    public void setPendingOrderCount(int pendingOrderCount) {
        this.pendingOrderCount = pendingOrderCount;
    }

    public void setRightsInterests(List<RightsInterests> rightsInterests) {
        this.rightsInterests = rightsInterests;
    }

    public void setShippedOrderCount(int shippedOrderCount) {
        this.shippedOrderCount = shippedOrderCount;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTerms(List<Term> terms) {
        this.terms = terms;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * One element of "rights_interests": an ad image string and a type string, both kept as raw
     * text.
     */
    public static class RightsInterests {

        @SerializedName("ad_image")
        public String adImage;

        @SerializedName("rights_interests_type")
        public String rightsInterestsType;

        public String getAdImage() {
            return this.adImage;
        }

        public String getRightsInterestsType() {
            return this.rightsInterestsType;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public void setRightsInterestsType(String rightsInterestsType) {
            this.rightsInterestsType = rightsInterestsType;
        }
    }

    /**
     * One element of "terms", mapping "title" and "url"; both are null when absent.
     */
    public static class Term {

        @SerializedName("title")
        public String title;

        @SerializedName("url")
        public String url;

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
