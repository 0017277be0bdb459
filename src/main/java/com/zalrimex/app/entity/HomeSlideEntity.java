/*
 * Holds one entry of the slides list in HomeContentEntity: an image address, an image link and a
 * start time, all strings filled by Gson and parcelable through Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeSlideEntity {

    @SerializedName("image_link")
    String imageLink;
    @SerializedName("image_url")
    String imageUrl;
    /**
     * Kept as raw text; any parsing into a date or time is left to callers.
     */
    @SerializedName("start_time")
    String startTime;

    public String getImageLink() {
        return imageLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
