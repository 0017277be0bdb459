package com.zalrimex.app.entity

/**汇率查询*/
data class ExchangeRateModel(
    val currency_code: String,
    val exchange_rate: Double,
)
