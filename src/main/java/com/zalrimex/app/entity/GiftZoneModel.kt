package com.zalrimex.app.entity

//赠品专区
data class GiftZoneModel(
    val async_desc: String,
    val async_end: String,
    val async_id: String,
    val async_name: String,
    val async_start: String,
    val end_time: String,
    val link_url: String,
    val name: String,
    val desc: String,
    val product_ids: List<String>,
    val start_time: String
)
