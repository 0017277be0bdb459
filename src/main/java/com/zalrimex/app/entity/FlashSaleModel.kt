package com.zalrimex.app.entity

/**闪电购*/
data class FlashSaleModel(
    val async_end: String, //结束时间
    val async_id: String,
    val async_name: String, //名称
    val async_start: String, //开始时间
    val end_time: String, //完整结束时间
    val name: String, //完整名称
    val product_ids: MutableList<String>,//商品列表
    val start_time: String, //完整开始时间
    val coupon_id: String, //分享红包id
    val coupon_name: String, //分享红包名称
    val currency_symbol: String, //分享红包货币符号
    val coupon_value: String, //分享红包价值
    val coupon_object: String,//优惠卷对象类型
    val isShowMore: HomeTabOnlyMoreEntity,
    val coupon: NewUserCouponModel
)
