package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An image block of the home page and the link it opens.
 */
@Parcel
public class HomeImageEntity {
    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("image_link")
    String imageLink;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageLink() {
        return imageLink;
    }
}
