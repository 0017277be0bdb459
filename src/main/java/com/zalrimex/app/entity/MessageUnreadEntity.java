/*
 * Holds the unread-message count, either parsed by Gson from unread_message_count or set through
 * the one-argument constructor.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * メッセージ MESSAGE
 */

@Parcel
public class MessageUnreadEntity {
    @SerializedName("unread_message_count")
    int unreadNum;

    /**
     * Leaves the count at 0.
     */
    public MessageUnreadEntity() {
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public MessageUnreadEntity(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
