/*
 * Wraps a list of CategoryModel entries, and an empty list is allowed.
 */
package com.zalrimex.app.entity

data class ShopClassifyModel(
    val categories: List<CategoryModel>
)
