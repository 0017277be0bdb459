/*
 * One wallet record: amount, integer status, creation time, currency symbol and remark.
 */
package com.zalrimex.app.entity

data class CapitalFlowListModel(
    val amount: Number,
    val status: Int,
    val created_at: String,
    val currency_symbol: String,
    val remark: String
)
