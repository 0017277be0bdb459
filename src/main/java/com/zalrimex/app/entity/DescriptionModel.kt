/*
 * A styled text entry: alignment, Background, color, text data, font size, selection flag, name,
 * remark and uuid.
 */
package com.zalrimex.app.entity

data class DescriptionModel(
    val align: String,
    val background: Background,
    val color: String,
    val data: String,
    val fontSize: Int,
    val isSelected: Boolean,
    val name: String,
    val remark: String,
    val uuid: Int
)
