/*
 * Gson fills the share title, text, image address and link, and each one can also be replaced
 * through its setter. The class has no @Parcel annotation, so Parceler does not carry it.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What the app shares when the user recommends it.
 */
public class RecommendEntity {

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * Filled from the "link" key. Like every field here, it is null when the key is missing.
     */
    @SerializedName("link")
    String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
