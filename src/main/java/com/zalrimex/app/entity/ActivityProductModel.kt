/*
 * Holds one activity product's id, integer price and remaining inventory count.
 */
package com.zalrimex.app.entity

data class ActivityProductModel(
	val price: Int,
	val product_id: Int,
	val remain_inventory: Int
)
