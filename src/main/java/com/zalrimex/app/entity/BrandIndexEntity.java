/*
 * Groups brands under one index entry with a key and display name, filled by Gson from "brands",
 * "key" and "name". AggregationsEntity holds a list of these as brandIndexes.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BrandIndexEntity {
    /**
     * Null when the key is absent. No order is imposed here; the list keeps the order the JSON
     * gives.
     */
    @SerializedName("brands")
    List<BrandEntity> brands;
    @SerializedName("key")
    String key;
    @SerializedName("name")
    String name;

    public BrandIndexEntity() {
    }

    /**
     * The parameter order is key, name, brands, which differs from the field order. key and name
     * are both Strings, so swapping them compiles.
     */
    public BrandIndexEntity(String key, String name, List<BrandEntity> brands) {
        this.key = key;
        this.name = name;
        this.brands = brands;
    }

    public List<BrandEntity> getBrands() {
        return brands;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setBrands(List<BrandEntity> brands) {
        this.brands = brands;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
