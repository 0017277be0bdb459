/*
 * Holds tips, type, value and currency symbol strings plus a Float discount amount.
 */
package com.zalrimex.app.entity

data class SelectCouponModel(
    val tips: String,
    val type: String,
    val value: String,
    val currency_symbol: String,
    val coupon_discount_amount: Float
) {
}
