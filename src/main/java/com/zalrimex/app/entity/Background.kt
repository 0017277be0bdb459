/*
 * Holds a color string and a show flag, fixed once constructed.
 */
package com.zalrimex.app.entity

data class Background(
    val color: String,
    val isShow: Boolean
)
