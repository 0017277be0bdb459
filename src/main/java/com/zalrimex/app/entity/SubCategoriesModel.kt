/*
 * Immutable category entry pairing a name with its level and id.
 */
package com.zalrimex.app.entity

data class SubCategoriesModel(
    val name: String,
    val level: Int,
    val category_id: Int
)
