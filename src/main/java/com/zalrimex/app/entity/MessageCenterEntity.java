/*
 * Holds one message-center category summary: an integer type, a title, a received time and a
 * count. Gson parses it, and Parceler makes it parcelable.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * メッセージ MESSAGE
 */

@Parcel
public class MessageCenterEntity {
    @SerializedName("type")
    int type;

    @SerializedName("title")
    String title;

    /**
     * A long, so large received_at values fit without int overflow. This class does not fix its
     * unit.
     */
    @SerializedName("received_at")
    long receivedAt;

    /**
     * Defaults to 0 when count is missing.
     */
    @SerializedName("count")
    int count;

    public MessageCenterEntity() {
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
