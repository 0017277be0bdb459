/*
 * Text styling record: content, alignment, color, font size, underline flag.
 */
package com.zalrimex.app.entity

data class Text(
    val align: String,
    val color: String,
    val content: String,
    val fontSize: Int,
    val isShowUnderline: Boolean
)
