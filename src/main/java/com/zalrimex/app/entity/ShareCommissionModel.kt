/*
 * Holds a Double commission amount, two rates typed as any Number, and tips text.
 */
package com.zalrimex.app.entity

data class ShareCommissionModel(val amount:Double,
                                val rate:Number,
                                val shared_rate:Number,
                                val tips:String)
