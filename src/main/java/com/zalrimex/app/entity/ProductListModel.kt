/*
 * Pairs one Int rule_id with a list of ProductModel items.
 */
package com.zalrimex.app.entity

data class ProductListModel (
    val products: List<ProductModel>,
    val rule_id: Int,
)
