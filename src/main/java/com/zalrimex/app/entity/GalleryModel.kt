package com.zalrimex.app.entity

//相册
data class GalleryModel(
    val data: List<String>,
    val display_tpl: Int,
    val isSelected: Boolean,
    val name: String,
    val remark: String,
    val selected_images: List<Int>,
    val uuid: Int
)
