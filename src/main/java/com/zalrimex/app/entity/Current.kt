/*
 * Paging values: limit, offset and page number, all plain integers.
 */
package com.zalrimex.app.entity

data class Current(
    val limit: Int,
    val offset: Int,
    val page: Int
)
