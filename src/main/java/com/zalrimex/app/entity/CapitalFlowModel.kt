/*
 * A page of wallet records with a total page count; each element is a CapitalFlowListModel.
 */
package com.zalrimex.app.entity

data class CapitalFlowModel(
    val page_count: Int,
    val wallet_record_list: List<CapitalFlowListModel>
)
