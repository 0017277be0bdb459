/*
 * Holds one coupon record whose start, end, name, object, value, currency and sign are Strings,
 * while rule_id and type are Ints.
 */
package com.zalrimex.app.entity

/**
 * Every field is non-null, and data-class equality compares all nine.
 */
data class NewUserCouponModel(val  async_end: String,
                                          val  async_start:String,
                                          val  coupon_name: String,
                                          val  coupon_object: String,
                                          val  coupon_value: String,
                                          val  currency_symbol:String,
                                          val  rule_id: Int,
                                          val  sign: String,
                                          val  type: Int)
