/*
 * Wraps the list of activity products as one model.
 */
package com.zalrimex.app.entity

data class ActivityProductListModel(
	val products: List<ActivityProductModel>
)
