/*
 * Holds non-null popup text and a redirect_url string.
 */
package com.zalrimex.app.entity

data class PopupWindowModel(val content: String,
                       val redirect_url: String)
