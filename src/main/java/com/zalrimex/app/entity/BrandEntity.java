/*
 * Brand data parsed by Gson, where the JSON key brand_id fills id. The @Parcel annotation lets
 * Parceler pass it between screens.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A brand offered as a filter.
 */
@Parcel
public class BrandEntity {

    @SerializedName("brand_id")
    int id;

    @SerializedName("name")
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
