/*
 * Plain data holder pairing an award name with a customer phone string.
 */
package com.zalrimex.app.entity

data class WinnerRecord(
    val award_name: String,
    val customer_phone: String
)
