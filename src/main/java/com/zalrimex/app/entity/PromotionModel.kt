/*
 * Holds a promotion's Int id, rule_type, suit_scope, tip text and show_weight flag.
 */
package com.zalrimex.app.entity

data class PromotionModel(
    val id: Int,
    val rule_type: String,
    val show_weight: Boolean,
    val suit_scope: String,
    val tip: String
)
