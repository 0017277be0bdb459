/*
 * Category detail: id, name, banner, description, subtitle, title and integer display mode.
 */
package com.zalrimex.app.entity

data class CategoryInfoModel(
    val category_id: Number,
    val category_name: String,
    val banner: String,
    val description: String,
    val subtitle: String,
    val title: String,
    val display_mode: Int
)
