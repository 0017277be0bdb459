/*
 * Wraps a list of ProductListModel entries, each pairing products with one rule_id.
 */
package com.zalrimex.app.entity

data class ProductListByRuleModel (
    val products: List<ProductListModel>,
)
