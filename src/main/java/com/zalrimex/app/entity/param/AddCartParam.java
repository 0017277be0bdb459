/*
 * Holds a product id and a quantity, set only by the constructor, which Gson writes as product_id
 * and qty.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class AddCartParam {

    public AddCartParam(int productId, int qty) {
        this.productId = productId;
        this.qty = qty;
    }

    @SerializedName("product_id")
    int productId ;
    @SerializedName("qty")
    int qty ;
}
