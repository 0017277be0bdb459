/*
 * Bundles a list of Awards with the latest activity id and pagination.
 */
package com.zalrimex.app.entity

data class AwardModel(
    val awards_list: List<Awards>,
    val latest_activity_id: Int,
    val pagination: PaginationAward
)
