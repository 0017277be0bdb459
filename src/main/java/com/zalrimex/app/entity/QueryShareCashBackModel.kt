/*
 * Carries a numeric status together with icon and share image strings.
 */
package com.zalrimex.app.entity

data class QueryShareCashBackModel(val status: Int, val icon: String, val  share_img: String)
