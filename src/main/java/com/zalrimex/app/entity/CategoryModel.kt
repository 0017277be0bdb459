/*
 * Pairs an integer key with a title; data class equality compares both.
 */
package com.zalrimex.app.entity

data class CategoryModel(
    val key: Int,
    val title: String
)
