/*
 * Pairs two text contents, each with its own color and font size, plus an alignment and an
 * underline flag.
 */
package com.zalrimex.app.entity

data class SecondText(
    val align: String,
    val color: String,
    val content: String,
    val fontSize: Int,
    val isShowUnderline: Boolean,
    val secondColor: String,
    val secondContent: String,
    val secondFontSize: Int
)
