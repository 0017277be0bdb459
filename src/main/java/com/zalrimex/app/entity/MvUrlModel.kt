/*
 * Single-field value wrapping a src string; two instances are equal whenever src matches.
 */
package com.zalrimex.app.entity

data class MvUrlModel (
    val src: String,
)
