/*
 * Immutable record of a lottery activity: description, colour, image and URL strings, integer
 * counts of free and points-based draws, points and points used per draw, plus nested lists of
 * Award and WinnerRecord entries.
 */
package com.zalrimex.app.entity

data class LuckDrawDetailsModel (
    val activity_desc: String,
    val activity_id: Int,
    val activity_type: Int,
    val award_list: List<Award>,
    val background_color: String,
    val background_image: String,
    val customer_free_lottery_count: Int,
    val customer_points_lottery_count: Int,
    val draw_button_image: String,
    val h5_poster: String,
    val h5_url: String,
    val points: Int,
    val short_title: String,
    val status: Int,
    val use_points_per_time: Int,
    val winner_records: List<WinnerRecord>,
    val winners_list_show: Int,
    val wmp_poster: String,
    val wmp_url: String,
)
