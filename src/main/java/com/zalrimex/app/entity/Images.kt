/*
 * Holds a slide list plus integer type and indicator type codes.
 */
package com.zalrimex.app.entity

data class Images (
    val indicator_type: Int,
    val slides: List<Slide>,
    val type: Int
)
