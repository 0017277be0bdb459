package com.zalrimex.app.entity

/**
 * discount_amount is a Number, so equality depends on its runtime type: 5 and 5.0 differ.
 */
data class BestCouponsModel(
    val coupon_id: Long,
    val discount_amount: Number,
    val is_get: Int,
    val rule_id: Int,
    val title: String
)
