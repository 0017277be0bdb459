/*
 * Immutable pair of an isShow boolean flag and an integer type.
 */
package com.zalrimex.app.entity

data class LineSeal(
    val isShow: Boolean,
    val type: Int
)
