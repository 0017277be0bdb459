/*
 * Pairs a Current object with an integer total count.
 */
package com.zalrimex.app.entity

data class Pagination(val current: Current,
                      val total:Int
)
