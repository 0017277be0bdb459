/*
 * Same shape as Pagination, but holds a CurrentAward instead.
 */
package com.zalrimex.app.entity

data class PaginationAward(val current: CurrentAward,
                           val total: Int
)
