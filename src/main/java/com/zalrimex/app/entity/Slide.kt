/*
 * Three non-null String fields giving one slide's image URL and its links.
 */
package com.zalrimex.app.entity

data class Slide(
    val image_link: String,
    val image_url: String,
    val wap_image_link: String
)
