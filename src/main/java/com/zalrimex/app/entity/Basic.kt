/*
 * Wraps one LineSeal; data-class equality compares that single value.
 */
package com.zalrimex.app.entity

data class Basic(
    val lineSeal: LineSeal
)
