/*
 * Holds two image source strings and a URL path as immutable values.
 */
package com.zalrimex.app.entity

data class ScreenHotModel(
    val screen_hot_img_src: String,
    val url_path: String,
    val wechat_share_img_src: String
) {
}
