/*
 * Holds one favourite flag that Gson parses from is_favourite, false when the key is missing; the
 * setter drops the is prefix.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FavouriteEntity {
    @SerializedName("is_favourite")
    boolean isFavourite;


    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

}
