package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * An operation (marketing) category a product belongs to, tracked with its events.
 */
@Parcel
public class ProductOperationCategoryEntity {

    @SerializedName("id")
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
