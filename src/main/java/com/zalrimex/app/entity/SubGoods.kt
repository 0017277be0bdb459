/*
 * Immutable product entry with id, name, image link and quantity.
 */
package com.zalrimex.app.entity

data class SubGoods(
    val product_id: Int,
    val name: String,
    val image_url: String,
    val qty: Int
)
