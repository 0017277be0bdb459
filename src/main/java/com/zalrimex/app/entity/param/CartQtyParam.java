/*
 * Holds a cart item id and a quantity, serialized by Gson as item_id and qty.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class CartQtyParam {
    public CartQtyParam(int itemId, int qty) {
        this.itemId = itemId;
        this.qty = qty;
    }

    @SerializedName("item_id")
    int itemId ;
    @SerializedName("qty")
    int qty ;
}
