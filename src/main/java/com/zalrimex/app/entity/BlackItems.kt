/*
 * Holds one cart line item as an immutable record: its identifiers, status and error tip, quantity
 * against a purchase limit, checked flag, and price, discount, shipping and tax figures. It also
 * nests the item's sub-goods, attribute list and promotion.
 */
package com.zalrimex.app.entity

data class BlackItems(
    val item_id: Int,// 购物车id
    val product_id: Int,// 商品id
    val status: String,//状态码
    val status_name: String,// 商品状态
    val name: String,// 商品标题
    val cart_product_type_name: String, // 商品类型：一次性购清
    val image_url: String,  //图片
    val error_tips: String,
    val qty: Int,// 数量
    val buy_limit: Int,// 限购
    val price: Number,
    val final_price: Number,// 商品主板总价

    val final_price_cny: Number, // 商品人民币总价
    val checked: Boolean,  //选中
    val is_show_vip_price: Int,
    val product_coupon_sp_shared: Number,
    val ship_coupon_sp_shared: Number, //优惠卷
    val discount_amount: Number, //优惠金额
    val shipping_discount_amount: Number,
    val shipping_amount: Number,  //运费
    val tax_amount: Number,  // 税费
    val tax_original_amount: Number,
    val tax_discount_amount: Number,
    val no_tax_price: Number,
    val product_dutiable_price: Number,
    val special_price: Number,  //特价
    val tax_percent: Number,
    val url: String,
    val sku: String,
    val children: List<SubGoods>,
    val attributes: List<GoodsAttributes>,
    val item_promotion: ItemPromotion
 )
