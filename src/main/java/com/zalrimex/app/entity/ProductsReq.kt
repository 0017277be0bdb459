/*
 * Carries a list of product_ids together with a single rule_id.
 */
package com.zalrimex.app.entity

data class ProductsReq(
    val product_ids: List<Int>,
    val rule_id: Int
)
