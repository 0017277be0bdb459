/*
 * Holds an AdImage as adImage for the item_product_des_ad layout; onViewBound is empty, so nothing
 * beyond exposing the image happens here.
 */
package com.zalrimex.app.item

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.DetailBinding
import com.zalrimex.app.entity.AdImage
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

/**
 * 查看商品详情时，中间的ad
 */
class ProductDescAdViewModel(val adImage: AdImage) : BaseViewModel<BindingHolder<DetailBinding>>() {
    override fun getItemLayoutId(): Int = R.layout.item_product_des_ad

    override fun onViewBound(view: View?) {}
}
