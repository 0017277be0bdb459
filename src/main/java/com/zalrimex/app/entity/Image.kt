/*
 * Holds an image URL together with its image link string.
 */
package com.zalrimex.app.entity

data class Image (
    val image_link: String,
    val image_url: String
)
