/*
 * Holds a brand's image URL and short description, read by Gson from "image_url" and
 * "short_description".
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BrandInfoEntity {
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("short_description")
    String shortDescription;

    public BrandInfoEntity() {
    }

    /**
     * The image URL comes first. Both parameters are Strings, so a swapped call still compiles but
     * stores each value in the wrong field.
     */
    public BrandInfoEntity(String imageUrl, String shortDescription) {
        this.imageUrl = imageUrl;
        this.shortDescription = shortDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
