/*
 * Holds one entry of the notices list in HomeContentEntity: its text, an integer click type and a
 * link, filled by Gson and parcelable through Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeNoticeEntity {

    /**
     * Left at 0 when click_type is absent from the JSON.
     */
    @SerializedName("click_type")
    int clickType;
    @SerializedName("content")
    String content;
    @SerializedName("link_url")
    String linkUrl;

    public int getClickType() {
        return clickType;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
