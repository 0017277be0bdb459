/*
 * Describes a styled block of home-page text: its content, colours, font size and weight,
 * alignment, an underline flag and optional show-more settings. Gson fills it from camelCase JSON
 * keys, and @Parcel lets Parceler pass it, together with its nested HomeTextMoreEntity, between
 * Android components.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * 文章 実体
 */

@Parcel
public class HomeTextEntity {
    @SerializedName("content")
    String content;

    @SerializedName("backgroundColor")
    String backgroundColor;

    /**
     * Size, colours, alignment and weight are kept as the raw strings from the JSON, and this
     * class does no parsing or checking of them.
     */
    @SerializedName("fontSize")
    String fontSize;

    @SerializedName("align")
    String align;

    @SerializedName("color")
    String color;

    @SerializedName("fontWeight")
    String fontWeight;

    /**
     * Null when the isShowMore key is absent, so callers must check it before reading the nested
     * flags.
     */
    @SerializedName("isShowMore")
    HomeTextMoreEntity isShowMore;

    /**
     * Unlike the String fields, a missing key leaves this at false rather than null.
     */
    @SerializedName("isShowUnderline")
    boolean isShowUnderline;

    public HomeTextEntity() {
    }

    public String getContent() {
        return content;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public HomeTextMoreEntity getIsShowMore() {
        return isShowMore;
    }

    public boolean isShowUnderline() {
        return isShowUnderline;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public void setIsShowMore(HomeTextMoreEntity isShowMore) {
        this.isShowMore = isShowMore;
    }

    public void setShowUnderline(boolean showUnderline) {
        isShowUnderline = showUnderline;
    }
}
