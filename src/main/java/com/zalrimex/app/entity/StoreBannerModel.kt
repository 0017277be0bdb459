/*
 * Immutable store banner data: an Int store id and product count, plus icon, title and mall name.
 */
package com.zalrimex.app.entity

data class StoreBannerModel(val store_id:Int,
                            val icon_url:String,
                            val store_title:String,
                            val product_count:Int,
                            val mall_name:String)
