/*
 * Holds promotion_source, promotion_userid, track_code, wtag and an expires value that may be any
 * Number type.
 */
package com.zalrimex.app.entity

data class PromotionChannelModel (
    val expires: Number,
    val promotion_source: String,
    val promotion_userid: Int,
    val track_code: String,
    val wtag: String,
)
