/*
 * Gson fills the key, name and numeric type, and turns the "attr_values" array into
 * AttributeValueEntity objects.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * An attribute of a product (colour, size) with the values to choose from.
 */
@Parcel
public class ProductAttributeEntity {

    @SerializedName("key")
    int key;

    @SerializedName("name")
    String name;

    @SerializedName("type")
    int type;

    /**
     * Null when the JSON has no "attr_values", so check before iterating. The getter returns this
     * same list.
     */
    @SerializedName("attr_values")
    List<AttributeValueEntity> attrValues;

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<AttributeValueEntity> getAttrValues() {
        return attrValues;
    }

}
