/*
 * One drawn activity award with its coupon, draw time, shipping and receiver details.
 */
package com.zalrimex.app.entity

/**
 * Only the three receiver fields are var; changing them also changes equals and hashCode results.
 */
data class Awards(
    val activity_award_id: Int,
    val activity_award_image: String,
    val activity_award_name: String,
    val activity_award_type: Int,
    val activity_id: Int,
    val coupon_code: String,
    val coupon_id: Int,
    val coupon_status: Int,
    val customer_take_activity_id: Int,
    val draw_time: String,
    val logistics_company: String,
    var receiver_address: String,
    var receiver_name: String,
    var receiver_phone: String,
    val rule_id: Int,
    val track_number: String
)
