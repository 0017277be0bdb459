/*
 * Wraps one immutable string holding a landing page URL.
 */
package com.zalrimex.app.entity

data class SearchMatchUrlModel(
    val landing_page_url: String
) {
}
