/*
 * Immutable record of one draw's outcome: award id, name, image and type, the integer is_win flag,
 * failure code, tips and title.
 */
package com.zalrimex.app.entity

data class LuckDrawModel (
    val award_id: Int,
    val award_image: String,
    val award_name: String,
    val award_type: Int,
    val failed_code: Int,
    val id: Int,
    val is_win: Int,
    val rule_id: Int,
    val tips: String, //提示信息
    val title: String
)
