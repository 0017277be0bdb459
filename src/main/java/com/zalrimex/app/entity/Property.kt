/*
 * Holds one PropKey and PropValue string pair, and data class equality compares both.
 */
package com.zalrimex.app.entity

data class Property (
    val PropKey: String,
    val PropValue: String,
)
