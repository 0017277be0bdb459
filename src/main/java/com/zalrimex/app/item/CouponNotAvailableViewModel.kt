/*
 * Holds a BlackItems entry as mData for the item_coupon_not_available layout; binding a view runs
 * no code of its own.
 */
package com.zalrimex.app.item

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ImageBinding
import com.zalrimex.app.entity.BlackItems
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.view.ViewInterface

class CouponNotAvailableViewModel(val mData: BlackItems) : BaseViewModel<ViewInterface<ImageBinding>>() {
    override fun getItemLayoutId(): Int = R.layout.item_coupon_not_available

    override fun onViewBound(view: View?) {
    }
}
