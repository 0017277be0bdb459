package com.zalrimex.app.entity

/*热区model
*/
data class HotSpotsModel(
    val display_index: Int,
    val height: Int,
    val left: Int,
    val link_desc: String,
    val link_type: String,
    val spot_link: String,
    val top: Int,
    val width: Int
)
