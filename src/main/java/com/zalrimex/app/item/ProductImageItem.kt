/*
 * Backs one product image tile. Binding adds nothing beyond the layout's own data binding, and
 * opening the detail passes the product id, converted to a string, to the product detail screen.
 */
package com.zalrimex.app.item

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.CardImageViewBinding
import com.zalrimex.app.entity.Product
import com.zalrimex.app.view.activity.ProductDetailActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class ProductImageItem(val product: Product) : BaseViewModel<BindingHolder<CardImageViewBinding>>() {
    override fun onViewBound(view: View?) {}

    fun openProductDetail() {
        ProductDetailActivity.start(context, product.id.toString())
    }

    override fun getItemLayoutId() = R.layout.item_shop_img
}
