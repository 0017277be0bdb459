/*
 * Immutable store record with address, logo link, two names and id.
 */
package com.zalrimex.app.entity

data class StoreModel(
    val full_address: String,
    val logo_url: String,
    val name: String,
    val second_name: String,
    val store_id: Int
)
