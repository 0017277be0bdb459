/*
 * Holds one gift product with its SKU, price and image URL.
 */
package com.zalrimex.app.entity

data class GiftProductModel(
    val product_id: Int,
    val sku: String,
    val name: String,
    val price: Number,
    val image_url: String
)
