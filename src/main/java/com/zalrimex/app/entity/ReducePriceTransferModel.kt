/*
 * Carries an item's id, name, page type, currency symbol and three price values as immutable
 * fields.
 */
package com.zalrimex.app.entity

data class ReducePriceTransferModel(
    val id: String,
    val finalPrice: Double,
    val referencePrice: Double,
    val subscribePrice: Double,
    val currencySymbol: String,
    val pageType: String,
    val name: String
) {
}
