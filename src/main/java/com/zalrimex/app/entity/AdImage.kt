/*
 * Holds a single ad image, given only by its URL.
 */
package com.zalrimex.app.entity

data class AdImage(
	val image_url: String
)
