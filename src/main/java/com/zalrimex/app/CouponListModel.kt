/*
 * Holds coupons split into available and unavailable lists, plus best-coupon ids, savings and
 * tips; @Parcel lets Parceler serialize it.
 */
package com.zalrimex.app

import com.zalrimex.app.entity.OrderCouponEntity
import org.parceler.Parcel

@Parcel
data class CouponListModel(
    val available: List<OrderCouponEntity>,
    val best_coupon_ids: List<Long>,
    val coupon_save: Number,
    val currency_symbol: String,
    val is_best_coupon: Boolean,
    val tips: String,
    val unavailable: List<OrderCouponEntity>,
)
