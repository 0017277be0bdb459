/*
 * Pairs a word and icon with an optional, nullable landing page URL.
 */
package com.zalrimex.app.entity

data class HotItemModel(

    val icon: String,
    val landing_page_url: String?,
    val word: String
)
