/*
 * Pairs one Pagination value with a list of Row entries.
 */
package com.zalrimex.app.entity

data class ShopListModel(
    val pagination: Pagination,
    val rows: List<Row>
)
