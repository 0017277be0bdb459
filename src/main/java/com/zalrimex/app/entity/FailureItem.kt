package com.zalrimex.app.entity

//失效商品实体
data class FailureItem(val attributes: Any,
                       val buy_limit: Int,
                       val cart_product_type_name: String,
                       val checked: Boolean,
                       val children: List<Any>,
                       val error_tips: String,
                       val final_price: Double,
                       val final_price_cny: Double,
                       val image_url: String,
                       val item_id: Int,
                       val item_promotion: Any,
                       val name: String,
                       val price: Double,
                       val product_id: Int,
                       val qty: Int,
                       val sku: String,
                       val status: Int,
                       val status_name: String,
                       val url: String)
