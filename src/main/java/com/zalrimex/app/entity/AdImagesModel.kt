/*
 * Groups ad images under one named entry with uuid, remark and a selection flag.
 */
package com.zalrimex.app.entity

data class AdImagesModel(
	val ad_images: List<AdImage>,
	val isSelected: Boolean,
	val name: String,
	val remark: String,
	val uuid: Int
)
