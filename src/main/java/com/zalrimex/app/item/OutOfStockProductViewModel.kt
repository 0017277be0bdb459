/*
 * Wraps one FailureItem for the out-of-stock list; onClick either blocks with a toast or opens
 * that product's detail page, depending on its status.
 */
package com.zalrimex.app.item

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ItemOutOfStockProductBinding
import com.zalrimex.app.entity.FailureItem
import com.zalrimex.app.view.activity.ProductDetailActivity
import io.pritatec.utils.core.ToastUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.view.ViewInterface

class OutOfStockProductViewModel(val mData: FailureItem) :
    BaseViewModel<ViewInterface<ItemOutOfStockProductBinding>>() {
    override fun getItemLayoutId(): Int = R.layout.item_out_of_stock_product

    fun onClick() {
        // Status 2 only shows the str_product_down_line toast and does not navigate; every other
        // status opens the detail page.
        if (mData.status == 2) {
            ToastUtils.showText(getString(R.string.str_product_down_line))
        } else {
            ProductDetailActivity.start(context, mData.product_id.toString())
        }
    }

    override fun onViewBound(view: View?) {
    }
}
