/*
 * Holds one comment, filled either by Gson from its annotated keys or from an Android Parcel.
 * writeToParcel and readFromParcel handle the same thirteen fields in the same order, so a Parcel
 * written by one reads back through the other. CREATOR creates instances through the protected
 * constructor, which delegates to readFromParcel. parentComment is itself a
 * RoundTableCommentEntity, so a comment carries its parent nested inside it in both JSON and
 * Parcel form.
 */
package com.zalrimex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RoundTableCommentEntity implements Parcelable {

    /**
     * Keeps this empty string when the JSON has no "customer_avatar" key, because Gson runs the
     * no-arg constructor first. A Parcel read overwrites it with whatever was written, including
     * null.
     */
    @SerializedName("customer_avatar")
    String customer_avatar = "";

    @SerializedName("content")
    String content;
    @SerializedName("create_time")
    String createTime;
    @SerializedName("customer_name")
    String customer_name;
    @SerializedName("favor_count")
    long favor_count;
    @SerializedName("id")
    int id;
    @SerializedName("images")
    ArrayList<String> images;
    @SerializedName("is_visible")
    boolean isVisible;
    @SerializedName("parent_id")
    int parent_id;

    @SerializedName("reply_count")
    long reply_count;


    @SerializedName("is_favor")
    boolean is_favor;
    @SerializedName("parent_comment")
    RoundTableCommentEntity parentComment;

    boolean isReplyHeader;

    public RoundTableCommentEntity() {
    }

    protected RoundTableCommentEntity(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Public so an existing instance can be refilled. Each read must mirror the matching write in
     * writeToParcel; swapping two lines in only one method shifts every later field, for example
     * reading a long where a String was written.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        parent_id = in.readInt();
        customer_name = in.readString();
        customer_avatar = in.readString();
        content = in.readString();
        favor_count = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        is_favor = in.readByte() != 0;
        images = in.createStringArrayList();
        createTime = in.readString();
        isVisible = in.readByte() != 0;
        reply_count = in.readLong();
        // Unpacks a nested parent recursively with this class's loader; a null parent written by
        // writeParcelable reads back as null.
        parentComment = in.readParcelable(RoundTableCommentEntity.class.getClassLoader());
        isReplyHeader = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<RoundTableCommentEntity> CREATOR = new Creator<RoundTableCommentEntity>() {
        @Override
        public RoundTableCommentEntity createFromParcel(Parcel in) {
            return new RoundTableCommentEntity(in);
        }

        @Override
        public RoundTableCommentEntity[] newArray(int size) {
            return new RoundTableCommentEntity[size];
        }
    };

    public boolean is_favor() {
        return is_favor;
    }

    public void set_favor(boolean is_favor) {
        this.is_favor = is_favor;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomer_avatar() {
        return customer_avatar;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public long getFavor_count() {
        return favor_count;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public RoundTableCommentEntity getParentComment() {
        return parentComment;
    }

    public int getParent_id() {
        return parent_id;
    }

    public long getReply_count() {
        return reply_count;
    }

    public boolean isReplyHeader() {
        return isReplyHeader;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomer_avatar(String customer_avatar) {
        this.customer_avatar = customer_avatar;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setFavor_count(long favor_count) {
        this.favor_count = favor_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setParentComment(RoundTableCommentEntity parentComment) {
        this.parentComment = parentComment;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setReplyHeader(boolean replyHeader) {
        isReplyHeader = replyHeader;
    }

    public void setReply_count(long reply_count) {
        this.reply_count = reply_count;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parent_id);
        dest.writeString(customer_name);
        dest.writeString(customer_avatar);
        dest.writeString(content);
        dest.writeLong(favor_count);
        dest.writeByte((byte) (is_favor ? 1 : 0));
        dest.writeStringList(images);
        dest.writeString(createTime);
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeLong(reply_count);
        // Passing the same flags runs this method again for the parent, so a whole chain of
        // parents is written.
        dest.writeParcelable(parentComment, flags);
        dest.writeByte((byte) (isReplyHeader ? 1 : 0));
    }
}
