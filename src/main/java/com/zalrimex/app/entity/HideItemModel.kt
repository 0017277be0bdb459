/*
 * Pairs a word with the landing page URL it points to.
 */
package com.zalrimex.app.entity

data class HideItemModel(

    val landing_page_url: String,
    val word: String
)
