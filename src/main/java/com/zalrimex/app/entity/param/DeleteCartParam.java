/*
 * Wraps a list of cart item ids that Gson writes under item_ids; the list is kept by reference.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteCartParam {

    public DeleteCartParam(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    @SerializedName("item_ids")
    List<Integer> itemIds ;
}
