/*
 * Carries the layout and visibility settings for drawing one small product item. It has no
 * @SerializedName keys; callers fill it through the setters and hand it on, through a Parcel if
 * needed thanks to @Parcel, to code that reads the values back with the getters. Each field has
 * one getter and one setter, and every field starts at 0 or false until it is set, so a reader
 * sees zero sizes and hidden parts for anything left unset.
 */
package com.zalrimex.app.entity;

import org.parceler.Parcel;

/**
 * 首页楼层产品列表参数
 */
@Parcel
public class HomeSmallProductParamEntity {

    int width; //View宽

    int padding; //内边距

    boolean isCanShowVipPrice; //是否显示Vip价格

    boolean isRoundStyle;      //是否是圆角样式

    int coverSize;         //商品封面宽高

    /**
     * Like the other int fields it stays 0 until setCoverDivider is called.
     */
    int coverDivider;

    boolean isActivityVisible; //是否显示商品活动图标

    boolean isBackgroundStrokeVisible; //背景是否显示边框

    boolean isDiscountVisible; //是否显示商品折扣

    boolean isOriginPriceVisible; //是否显示商品原价

    int nameSize; //商品名称字体大小

    boolean isCartVisible; //是否显示购物车按钮

    int cartBtnColor; //购物车按钮颜色

    int cartHeight; //购物车按钮区域高度

    int tagFontSize; //商品便签字体大小

    /**
     * Stores an Android resource id, so a reader must resolve it to a size before use; 0 is never
     * a valid resource id, so an unset value cannot be resolved.
     */
    int tagMaxWidthRes; //商品便签最大宽度资源id

    int tagMaxNum; //商品便签最大数量

    public int getCartBtnColor() {
        return cartBtnColor;
    }

    public int getCartHeight() {
        return cartHeight;
    }

    public int getCoverDivider() {
        return coverDivider;
    }

    public int getCoverSize() {
        return coverSize;
    }

    public int getNameSize() {
        return nameSize;
    }

    public int getPadding() {
        return padding;
    }

    public int getTagFontSize() {
        return tagFontSize;
    }

    public int getTagMaxNum() {
        return tagMaxNum;
    }

    public int getTagMaxWidthRes() {
        return tagMaxWidthRes;
    }

    public int getWidth() {
        return width;
    }

    public boolean isActivityVisible() {
        return isActivityVisible;
    }

    public boolean isBackgroundStrokeVisible() {
        return isBackgroundStrokeVisible;
    }

    public boolean isCanShowVipPrice() {
        return isCanShowVipPrice;
    }

    public boolean isCartVisible() {
        return isCartVisible;
    }

    public boolean isDiscountVisible() {
        return isDiscountVisible;
    }

    public boolean isOriginPriceVisible() {
        return isOriginPriceVisible;
    }

    public boolean isRoundStyle() {
        return isRoundStyle;
    }

    /**
     * Setters for the boolean flags drop the is prefix, so setActivityVisible writes
     * isActivityVisible, which isActivityVisible() reads back.
     */
    public void setActivityVisible(boolean activityVisible) {
        isActivityVisible = activityVisible;
    }

    public void setBackgroundStrokeVisible(boolean backgroundStrokeVisible) {
        isBackgroundStrokeVisible = backgroundStrokeVisible;
    }

    public void setCanShowVipPrice(boolean canShowVipPrice) {
        isCanShowVipPrice = canShowVipPrice;
    }

    public void setCartBtnColor(int cartBtnColor) {
        this.cartBtnColor = cartBtnColor;
    }

    public void setCartHeight(int cartHeight) {
        this.cartHeight = cartHeight;
    }

    public void setCartVisible(boolean cartVisible) {
        isCartVisible = cartVisible;
    }

    public void setCoverDivider(int coverDivider) {
        this.coverDivider = coverDivider;
    }

    public void setCoverSize(int coverSize) {
        this.coverSize = coverSize;
    }

    public void setDiscountVisible(boolean discountVisible) {
        isDiscountVisible = discountVisible;
    }

    public void setNameSize(int nameSize) {
        this.nameSize = nameSize;
    }

    public void setOriginPriceVisible(boolean originPriceVisible) {
        isOriginPriceVisible = originPriceVisible;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setRoundStyle(boolean roundStyle) {
        isRoundStyle = roundStyle;
    }

    public void setTagFontSize(int tagFontSize) {
        this.tagFontSize = tagFontSize;
    }

    public void setTagMaxNum(int tagMaxNum) {
        this.tagMaxNum = tagMaxNum;
    }

    public void setTagMaxWidthRes(int tagMaxWidthRes) {
        this.tagMaxWidthRes = tagMaxWidthRes;
    }

    /**
     * Stores whatever value is given; nothing here checks that width, padding or the other sizes
     * are positive or fit together.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
