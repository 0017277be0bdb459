/*
 * Holds the show-more settings nested in HomeTextEntity: a visibility flag, two integer selectors
 * and a link. Gson parses it, and Parceler makes it parcelable.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * 更多(文章) 実体
 */

@Parcel
public class HomeTextMoreEntity {
    /**
     * Read from the JSON key status, so the Java name differs from the name on the wire.
     */
    @SerializedName("status")
    boolean isShowStatus;

    /**
     * Both option and selected default to 0 when their keys are missing.
     */
    @SerializedName("option")
    int option;

    @SerializedName("selected")
    int selected;

    @SerializedName("link")
    String link;

    public HomeTextMoreEntity() {
    }

    public boolean isShowStatus() {
        return isShowStatus;
    }

    public int getOption() {
        return option;
    }

    public int getSelected() {
        return selected;
    }

    public String getLink() {
        return link;
    }

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
