/*
 * Holds one help entry, pairing a title with its URL.
 */
package com.zalrimex.app.entity

data class HelpModel(
    val title: String,
    val url: String
)
