/*
 * Wraps a list of gift rules, each grouping gift products.
 */
package com.zalrimex.app.entity

data class GiftZoneProductModel(
    val gifts: List<GiftsModel>
)
