/*
 * Immutable value holding two text fields, remain_time and label, compared by value.
 */
package com.zalrimex.app.entity

data class ItemPromotion(
    val remain_time: String,
    val label: String
)
