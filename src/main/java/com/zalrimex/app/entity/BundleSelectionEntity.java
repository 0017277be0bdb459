package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * The products of a bundle offer on the product page.
 */
@Parcel
public class BundleSelectionEntity {

    @SerializedName("item_count")
    int itemCount;

    @SerializedName("items")
    List<BundleItemEntity> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<BundleItemEntity> getItems() {
        return items;
    }

}
