/*
 * Holds wallet amounts as Number values, a currency symbol and description.
 */
package com.zalrimex.app.entity

data class MyWalletModel(
        val amount_for_withdrawal: Number,
        val frozen_amount: Number,
        val accumulated_amount: Number,
        val currency_symbol: String,
        val frozen_amount_desc: String)
