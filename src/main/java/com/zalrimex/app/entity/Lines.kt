/*
 * Immutable holder for one integer, divideType, with data-class equality and copy.
 */
package com.zalrimex.app.entity

data class Lines(
    val divideType: Int
)
