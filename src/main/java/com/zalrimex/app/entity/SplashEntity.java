/*
 * Describes a splash screen entry: an image URL, a target type and URL to open, and a category
 * name. It is parsed by Gson and made Parcelable through Parceler. Besides the setters, the
 * four-argument constructor builds an entry directly in code.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SplashEntity {

    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("target_type")
    int targetType;

    @SerializedName("target_url")
    String targetUrl;

    @SerializedName("category_name")
    String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Lets frameworks such as Gson create the object empty and then fill its fields; declaring the
     * second constructor would otherwise remove Java's implicit default one.
     */
    public SplashEntity() {
    }

    /**
     * Arguments come in the order targetType, targetUrl, imageUrl, categoryName, which differs
     * from the field order. Both URLs are Strings, so swapping them still compiles.
     */
    public SplashEntity(int targetType, String targetUrl, String imageUrl, String categoryName) {
        this.targetType = targetType;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.categoryName = categoryName;
    }
}
