/*
 * Holds one add-on rule's state: is_meet as an Int, weights, subtotal, tip texts and a mutable
 * black_items list.
 */
package com.zalrimex.app.entity

data class AddonItemModel(
    val currency_symbol: String,
    val is_meet: Int,
    val meet_max_weight: Double,
    val meet_tip: String,
    val rule_id: Int,
    val subtotal: Double,
    val weight: Double,
    val black_tips: String,
    val coupon_tip: String,
    val black_items: MutableList<BlackItems>
)
