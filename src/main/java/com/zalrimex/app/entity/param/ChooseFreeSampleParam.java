/*
 * Gson request body that combines a list of chosen product ids, a rule id and a list of
 * ProductItem rows. Each row pairs a product id with a quantity, and all values are fixed at
 * construction.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * |变量|类型|含义
 * |-|-|-|
 * |product_ids|array|所选赠品id
 * |rule_id|int|促销规则ID（gift的rule_id)
 * |items|array|换购商品信息
 *
 * |变量|类型|含义
 * |-|-|-|
 * |product_id|int|商品id/Option_id
 * |qty|int|换购商品数量
 */
public class ChooseFreeSampleParam {

    /**
     * Keeps both lists as the references the caller passes, so editing them afterwards changes
     * what gets serialized.
     */
    public ChooseFreeSampleParam(List<Integer> productIds, int ruleId, List<ProductItem> items) {
        this.productIds = productIds;
        this.ruleId = ruleId;
        this.items = items;
    }

    @SerializedName("product_ids")
    List<Integer> productIds;
    @SerializedName("rule_id")
    int ruleId;
    @SerializedName("items")
    List<ProductItem> items;

    /**
     * One entry of items, written as product_id and qty.
     */
    public static class ProductItem {

        public ProductItem(int productId, int qty) {
            this.productId = productId;
            this.qty = qty;
        }

        @SerializedName("product_id")
        int productId;
        @SerializedName("qty")
        int qty ;
    }
}
