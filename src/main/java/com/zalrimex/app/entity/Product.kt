/*
 * Holds a product's Int id and type plus name, picture and URL strings.
 */
package com.zalrimex.app.entity

data class Product(val id: Int,
                   val name:String,
                   val picture: String,
                   val product_type: Int,
                   val product_url: String
)
