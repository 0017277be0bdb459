/*
 * Pairs one product id with a rule id, serialized by Gson as product_id and rule_id and fixed at
 * construction.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class ChooseGiftParam {

    public ChooseGiftParam(int productId,int ruleId) {
        this.productId = productId;
        this.ruleId = ruleId;
    }

    @SerializedName("product_id")
    int productId ;
    @SerializedName("rule_id")
    int ruleId ;
}
