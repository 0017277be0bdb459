/*
 * Plain data holder for a coupon's name, tips, type, use count and value.
 */
package com.zalrimex.app.entity

data class UseCouponModel(
    val name: String,
    val tips: String,
    val type: String, // 优惠券类型
    val use_coupon_num: Int,
    val value: String // 优惠券面值
)
