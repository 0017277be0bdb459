/*
 * Carries the display settings and content lists that Gson reads from one JSON object, with each
 * field bound to a snake_case key by @SerializedName, so the key and not the Java name decides
 * what lands where. Any key missing from the JSON leaves its field at null, 0 or false. Nested
 * entities such as HomeProductOnlyEntity, HomeProductTabEntity and HomeProductBtnEntity carry
 * their own settings and are parsed in the same pass. A few derived checks turn integer codes into
 * booleans for callers, and setters exist for only some of the fields, so a parsed object can be
 * partly rewritten.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *首页楼层参数数据
 */

public class HomeContentEntity {

    /**
     * There is no setter for this field; Gson fills it through reflection, and outside this
     * package it can only be read.
     */
    @SerializedName("activity_type")
    int activityType;
    @SerializedName("ad_images")
    List<HomeAdImageEntity> adImages;
    @SerializedName("add_btn_color")
    String addBtnColor;
    /**
     * Bound to the background_color key despite its field name; getBlankColor and setBlankColor
     * read and write that value.
     */
    @SerializedName("background_color")
    String blankColor;
    /**
     * Kept as a String, unlike the int heights below, so Gson takes the JSON value as text: a JSON
     * number such as 20 arrives as "20", and any parsing into a number is left to the caller.
     */
    @SerializedName("blank_height")
    String blankHeight;
    @SerializedName("coupon_color")
    String couponColor;
    @SerializedName("coupon_text_color")
    String couponTextColor;
    @SerializedName("coupons")
    List<HomeCouponImageEntity> coupons;
    @SerializedName("display_type")
    int displayType;
    @SerializedName("display_tpl")
    int display_tpl;
    /**
     * Filled from the rounds key; getFlashSaleModel returns this list, or null when the key is
     * absent.
     */
    @SerializedName("rounds")
    List<FlashSaleModel> flashSaleModel;
    /**
     * Filled from the givings key; getGiftZoneModel returns it.
     */
    @SerializedName("givings")
    List<GiftZoneModel> giftZoneModel;
    @SerializedName("hotspots")
    List<HotSpotsModel> hotspots;
    @SerializedName("icon_url")
    String iconUrl;
    @SerializedName("image")
    HomeImageEntity image;
    @SerializedName("image_link")
    String imageLink;
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("img_height")
    int imgHeight;
    @SerializedName("indicator_type")
    int indicatorType;
    /**
     * Despite the is_ prefix in the key, this is a nested object, so the JSON must hold an object
     * here; a JSON boolean would make Gson fail the whole parse.
     */
    @SerializedName("is_show_btn")
    HomeProductBtnEntity isShowBtn;
    @SerializedName("is_show_count_down")
    boolean isShowCountDown;
    @SerializedName("is_show_discount")
    boolean isShowDiscount;
    /**
     * Exposed twice, as getMainHeight and getMain_height, and both return this one field;
     * setMain_height is its only setter.
     */
    @SerializedName("main_height")
    int mainHeight;
    @SerializedName("mv_url")
    MvUrlModel mvUrlModel;
    @SerializedName("name")
    String name;
    @SerializedName("notice_text_color")
    String noticeTextColor;
    /**
     * Filled from notice_icon_url; getNoticeUrl and setNoticeUrl use this value.
     */
    @SerializedName("notice_icon_url")
    String noticeUrl;
    @SerializedName("notices")
    List<HomeNoticeEntity> notices;
    @SerializedName("page_effect")
    int pageEffect;//2黑白
    @SerializedName("product_only")
    HomeProductOnlyEntity productOnly;
    @SerializedName("product_tab")
    HomeProductTabEntity productTab;
    @SerializedName("remark")
    String remark;
    @SerializedName("show_num")
    int showNum;
    @SerializedName("slides")
    List<HomeSlideEntity> slides;
    @SerializedName("tab_bg_color")
    String tabBgColor;
    @SerializedName("text")
    HomeTextEntity text;
    /**
     * Bound to the camel-case key titleType, unlike the snake_case keys around it, and Gson
     * matches keys by exact spelling and case.
     */
    @SerializedName("titleType")
    int titleType;
    @SerializedName("tpl_type")
    int tplType;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string becomes
     * String, a number becomes Double (3 arrives as 3.0), an object becomes a map and an array a
     * list, and callers must check the type before casting.
     */
    @SerializedName("type")
    Object type;
    @SerializedName("upload")
    int upload;
    /**
     * An int, so a JSON value that cannot be read as an integer, such as 1.5, makes Gson fail the
     * whole parse.
     */
    @SerializedName("uuid")
    int uuid;
    @SerializedName("upload_video")
    VideoModel video;

    public int getActivityType() {
        return activityType;
    }

    /**
     * List getters hand out the stored reference itself, so changes a caller makes to the list
     * change this entity; they return null when the key was absent.
     */
    public List<HomeAdImageEntity> getAdImages() {
        return adImages;
    }

    public String getAddBtnColor() {
        return addBtnColor;
    }

    public String getBlankColor() {
        return blankColor;
    }

    public String getBlankHeight() {
        return blankHeight;
    }

    public String getCouponColor() {
        return couponColor;
    }

    public String getCouponTextColor() {
        return couponTextColor;
    }

    public List<HomeCouponImageEntity> getCoupons() {
        return coupons;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getDisplay_tpl() {
        return display_tpl;
    }

    public List<FlashSaleModel> getFlashSaleModel() {
        return flashSaleModel;
    }

    public List<GiftZoneModel> getGiftZoneModel() {
        return giftZoneModel;
    }

    public List<HotSpotsModel> getHotspots() {
        return hotspots;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public HomeImageEntity getImage() {
        return image;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getIndicatorType() {
        return indicatorType;
    }

    public HomeProductBtnEntity getIsShowBtn() {
        return isShowBtn;
    }

    public int getMainHeight() {
        return mainHeight;
    }

    public int getMain_height() {
        return mainHeight;
    }

    public MvUrlModel getMvUrlModel() {
        return mvUrlModel;
    }

    public String getName() {
        return name;
    }

    public String getNoticeTextColor() {
        return noticeTextColor;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public List<HomeNoticeEntity> getNotices() {
        return notices;
    }

    public int getPageEffect() {
        return pageEffect;
    }

    public HomeProductOnlyEntity getProductOnly() {
        return productOnly;
    }

    public HomeProductTabEntity getProductTab() {
        return productTab;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowNum() {
        return showNum;
    }

    public List<HomeSlideEntity> getSlides() {
        return slides;
    }

    public String getTabBgColor() {
        return tabBgColor;
    }

    public HomeTextEntity getText() {
        return text;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getTplType() {
        return tplType;
    }

    public Object getType() {
        return type;
    }

    public int getUpload() {
        return upload;
    }

    public int getUuid() {
        return uuid;
    }

    public VideoModel getVideo() {
        return video;
    }

    public boolean isShowBlackWhiteThemes() {
        // Compares against the integer 2 only; 0 from a missing page_effect key, or any other
        // code, yields false.
        return 2 == pageEffect;
    }

    public boolean isShowCountDown() {
        return isShowCountDown;
    }

    public boolean isShowDiscount() {
        return isShowDiscount;
    }

    public boolean isShowProductTab() {
        // True only when displayType is exactly 2; 1 or the default 0 gives false, while
        // getProductTab returns productTab either way.
        return displayType == 2;
    }

    public void setAdImages(List<HomeAdImageEntity> adImages) {
        this.adImages = adImages;
    }

    public void setBlankColor(String blankColor) {
        this.blankColor = blankColor;
    }

    public void setBlankHeight(String blankHeight) {
        this.blankHeight = blankHeight;
    }

    public void setCoupons(List<HomeCouponImageEntity> coupons) {
        this.coupons = coupons;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImage(HomeImageEntity image) {
        this.image = image;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
    }

    /**
     * Writes mainHeight, which getMainHeight and getMain_height then both report.
     */
    public void setMain_height(int mainHeight) {
        this.mainHeight = mainHeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeTextColor(String noticeTextColor) {
        this.noticeTextColor = noticeTextColor;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setNotices(List<HomeNoticeEntity> notices) {
        this.notices = notices;
    }

    public void setProductOnly(HomeProductOnlyEntity productOnly) {
        this.productOnly = productOnly;
    }

    public void setProductTab(HomeProductTabEntity productTab) {
        this.productTab = productTab;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSlides(List<HomeSlideEntity> slides) {
        this.slides = slides;
    }

    public void setText(HomeTextEntity text) {
        this.text = text;
    }

    public void setTplType(int tplType) {
        this.tplType = tplType;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
