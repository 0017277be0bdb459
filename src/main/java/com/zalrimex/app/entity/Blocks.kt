/*
 * Immutable value holder for one background color, kept as text.
 */
package com.zalrimex.app.entity

data class Blocks(
    val backgroundColor: String
)
