/*
 * Groups the gift products that belong to one numeric rule.
 */
package com.zalrimex.app.entity

data class GiftsModel(
    val rule_id: Int,
    val products: List<GiftProductModel>
)
