/*
 * Groups an id, name, address and logo with a list of Product entries.
 */
package com.zalrimex.app.entity

data class Row(
    val address: String,
    val id: Int,
    val logo: String,
    val name: String,
    val products: List<Product>
)
