/*
 * Gson fills a list of address strings from the "image_url" array. getImageUrl returns that list
 * itself, or null when the key is missing.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * The addresses of uploaded images.
 */
@Parcel
public class UploadImgEntity {

    @SerializedName("image_url")
    List<String> imageUrl;

    public List<String> getImageUrl() {
        return imageUrl;
    }

}
