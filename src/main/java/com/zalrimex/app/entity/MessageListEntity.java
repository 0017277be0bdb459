/*
 * Models a page of messages: a count and a list of MessageEntity items. Each item has a title,
 * content, image, received time, category, asset type, a link type and id, and a list of key/value
 * attributes. Gson builds the nested lists, and all three classes are @Parcel, so Parceler can
 * pass the whole list in one parcel.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * 消息列表
 */

@Parcel
public class MessageListEntity {
    /**
     * count is read from the server separately and is not derived from messageList, so nothing
     * here keeps it in step with the list's size.
     */
    @SerializedName("count")
    int count;
    /**
     * Null rather than empty when message_list is missing.
     */
    @SerializedName("message_list")
    List<MessageEntity> messageList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MessageEntity> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageEntity> messageList) {
        this.messageList = messageList;
    }

    @Parcel
    public static class MessageEntity {
        @SerializedName("title")
        String title;
        @SerializedName("content")
        String content;
        @SerializedName("image")
        String image;
        /**
         * A long, as in MessageCenterEntity, and 0 when received_at is absent.
         */
        @SerializedName("received_at")
        long receivedAt;
        @SerializedName("category_name")
        String categoryName;
        @SerializedName("asset_type")
        String assetType;
        /**
         * linkType is an int and linkId a String, and this class does not decide what each link
         * type means.
         */
        @SerializedName("link_type")
        int linkType;
        @SerializedName("link_id")
        String linkId;
        /**
         * Extra attributes are held as an ordered list of key/value pairs rather than a map, so
         * repeated keys are all kept and finding a key means scanning the list.
         */
        @SerializedName("attrs")
        List<Attr> attrs;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getReceivedAt() {
            return receivedAt;
        }

        public void setReceivedAt(long receivedAt) {
            this.receivedAt = receivedAt;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAssetType() {
            return assetType;
        }

        public void setAssetType(String assetType) {
            this.assetType = assetType;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public List<Attr> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<Attr> attrs) {
            this.attrs = attrs;
        }




        /**
         * One attribute pair, with both key and value kept as strings.
         */
        @Parcel
        public static class Attr {
            @SerializedName("key")
            String key;
            @SerializedName("value")
            String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
