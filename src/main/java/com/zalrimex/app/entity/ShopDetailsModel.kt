/*
 * Immutable shop profile of eight non-null String fields, from name and logo to telephone.
 */
package com.zalrimex.app.entity

data class ShopDetailsModel(
    val address: String,
    val description: String,
    val full_address: String,
    val logo: String,
    val name: String,
    val poster: String,
    val service_time: String,
    val telephone: String
)
