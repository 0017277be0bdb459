/*
 * Holds one image entry parsed by Gson: the image URL, a link and a jump anchor, all strings left
 * null when their keys are absent. @Parcel lets Parceler wrap it for passing between Android
 * components.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeAdImageEntity {
    @SerializedName("image_url")
    String imageUrl;
    @SerializedName("jump_anchor")
    String jumpAnchor;
    @SerializedName("image_link")
    String imageLink;

    public String getImageLink() {
        return imageLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpAnchor() {
        return jumpAnchor;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpAnchor(String jumpAnchor) {
        this.jumpAnchor = jumpAnchor;
    }
}
