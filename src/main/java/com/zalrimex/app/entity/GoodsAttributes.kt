/*
 * Holds one name-value pair describing an attribute of a goods item.
 */
package com.zalrimex.app.entity

data class GoodsAttributes(
    val name: String,
    val value: String
)
