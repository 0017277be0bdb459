/*
 * Keyed, named tab holding HelpModel items plus a status flag.
 */
package com.zalrimex.app.entity

data class Tab(
    val items: List<HelpModel>,
    val key: String,
    val name: String,
    val status: Boolean
)
