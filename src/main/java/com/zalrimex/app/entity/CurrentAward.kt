/*
 * Holds the same fields as Current, but as a separate type, so it never equals a Current.
 */
package com.zalrimex.app.entity

data class CurrentAward(
    val limit: Int,
    val offset: Int,
    val page: Int
)
