package com.zalrimex.app.entity.param

// product_id 和规则 id
data class AddonCarParam(
    val product_id: Int,
    val rule_id: Int
)
