/*
 * Plain data holder pairing a video's Int duration with its src and url strings.
 */
package com.zalrimex.app.entity

data class VideoModel(
    val duration: Int,
    val src: String,
    val url: String
)
