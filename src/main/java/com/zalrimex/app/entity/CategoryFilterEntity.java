package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A category offered as a search filter (or a sort choice: key and label).
 */
@Parcel
public class CategoryFilterEntity {

    @SerializedName("key")
    int key;

    @SerializedName("name")
    String name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
