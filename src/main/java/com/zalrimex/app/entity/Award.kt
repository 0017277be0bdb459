/*
 * Immutable award record with id, sort key, type, image and name.
 */
package com.zalrimex.app.entity

data class Award(
    val award_id: Int,
    val award_sort: Int,
    val award_type: Int,
    val image: String,
    val name: String
)
