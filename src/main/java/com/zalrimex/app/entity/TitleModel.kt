/*
 * Title entry combining Image, Text and SecondText with selection state, type, uuid.
 */
package com.zalrimex.app.entity

data class TitleModel(
    val image: Image,
    val isSelected: Boolean,
    val name: String,
    val remark: String,
    val secondText: SecondText,
    val text: Text,
    val type: Int,
    val uuid: Int
)
