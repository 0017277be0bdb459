/*
 * Pairs a list of FailureItem entries with a single tips string.
 */
package com.zalrimex.app.entity

data class AnotherOrderModel(
    val failure_items: List<FailureItem>,
    val tips:String
)
