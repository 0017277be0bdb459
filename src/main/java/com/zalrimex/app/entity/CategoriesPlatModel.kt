/*
 * A named category with its level and id, holding child SubCategoriesModel entries in a list.
 */
package com.zalrimex.app.entity

data class CategoriesPlatModel(
    val name: String,
    val level: Int,
    val category_id: Int,
    val sub_categories: List<SubCategoriesModel>
)
