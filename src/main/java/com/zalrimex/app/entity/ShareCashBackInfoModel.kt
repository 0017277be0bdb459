/*
 * Immutable cash-back sharing record that pairs image strings and counts with an accumulated
 * amount typed as any Number.
 */
package com.zalrimex.app.entity

data class ShareCashBackInfoModel(
    val rule: String,
    val status: Int,
    val share_img: String,
    val banner: String,
    val link_open_count: Int,
    val get_commission_count: Int,
    val accumulated_amount: Number,
    val currrency_symbol: String,
    val icon: String
)
