/*
 * Holds one product's product_id, sku, name, image_url and a price that may be any Number type.
 */
package com.zalrimex.app.entity

data class ProductModel (
    val image_url: String,
    val name: String,
    val price: Number,
    val product_id: Int,
    val sku: String
)
