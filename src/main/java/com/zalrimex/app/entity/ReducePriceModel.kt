/*
 * Pairs an integer favourite flag with a subscription message string.
 */
package com.zalrimex.app.entity

data class ReducePriceModel(val is_favorite: Int, val subscribe_message: String)
