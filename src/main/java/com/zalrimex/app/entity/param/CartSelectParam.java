/*
 * Carries a list of cart item ids and an int group id for a Gson request body.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartSelectParam {

    /**
     * Leaves groupId at 0, which Gson still writes, since it is a primitive.
     */
    public CartSelectParam(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    public CartSelectParam(List<Integer> itemIds, int groupId) {
        this.itemIds = itemIds;
        this.groupId = groupId;
    }

    @SerializedName("item_ids")
    List<Integer> itemIds ;
    @SerializedName("group_id")
    int groupId;
}
