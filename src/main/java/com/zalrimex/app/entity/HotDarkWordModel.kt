/*
 * Bundles the hot_items and hide_items lists into one data class value.
 */
package com.zalrimex.app.entity

data class HotDarkWordModel(

    val hot_items: List<HotItemModel>,
    val hide_items: List<HideItemModel>
)
