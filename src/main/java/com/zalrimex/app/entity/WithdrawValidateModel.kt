/*
 * Carries two Int fields, withdraw_enable and has_bound, beside the withdraw_desc text.
 */
package com.zalrimex.app.entity

data class WithdrawValidateModel(
    val withdraw_enable: Int,
    val withdraw_desc: String,
    val has_bound: Int
)
