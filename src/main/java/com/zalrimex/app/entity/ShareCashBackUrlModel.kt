/*
 * Wraps a single url string as an immutable value with structural equality.
 */
package com.zalrimex.app.entity

data class ShareCashBackUrlModel(
    val url:String
)
