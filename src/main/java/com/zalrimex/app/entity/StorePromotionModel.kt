/*
 * Immutable promotion record: met flag, label, id, link, link text, tips.
 */
package com.zalrimex.app.entity

data class StorePromotionModel(
    val is_meet: Boolean,
    val label: String,
    val promotion_id: Int,
    val promotion_url: String,
    val promotion_url_text: String,
    val tips: String
)
