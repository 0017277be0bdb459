/*
 * Carries a tab's show-more image URL, its link target and an on/off status. It is nested in
 * HomeTabOnlyEntity, and @Parcel lets Parceler copy it along with its parent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * 更多商品 実体
 */

@Parcel
public class HomeTabOnlyMoreEntity {
    /**
     * Defaults to false when the status key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("status")
    boolean status;

    @SerializedName("show_more_img_url")
    String showMoreImgUrl;

    @SerializedName("show_more_img_link")
    String showMoreImgLink;

    public HomeTabOnlyMoreEntity() {
    }

    public boolean isStatus() {
        return status;
    }

    public String getShowMoreImgUrl() {
        return showMoreImgUrl;
    }

    public String getShowMoreImgLink() {
        return showMoreImgLink;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setShowMoreImgUrl(String showMoreImgUrl) {
        this.showMoreImgUrl = showMoreImgUrl;
    }

    public void setShowMoreImgLink(String showMoreImgLink) {
        this.showMoreImgLink = showMoreImgLink;
    }
}
