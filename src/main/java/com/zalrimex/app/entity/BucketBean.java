/*
 * A mutable holder for one photo folder, with Gson keys for its id, name, path, thumbnail path and
 * photo count, and a getter and setter for each. Nothing checks the values, so each field holds
 * whatever the JSON or a caller supplies, including null strings.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A folder of photos on the device, for the photo picker.
 */
public class BucketBean {

    @SerializedName("bucket_id")
    String bucketId;

    @SerializedName("bucket_name")
    String bucketName;

    @SerializedName("bucket_path")
    String bucketPath;

    @SerializedName("thumb_path")
    String thumbPath;

    /**
     * Defaults to 0 when it is never set or the key is absent from the JSON.
     */
    @SerializedName("photo_count")
    int photoCount;

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketPath() {
        return bucketPath;
    }

    public void setBucketPath(String bucketPath) {
        this.bucketPath = bucketPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

}
