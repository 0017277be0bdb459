/*
 * Wraps a non-null list of ProductsReq entries under products_req.
 */
package com.zalrimex.app.entity

data class ProductByRuleIdParaModel(val products_req: List<ProductsReq>)
