/*
 * Backs one shop card. On binding, it either shows a frame holding a pager of the shop's products
 * or collapses the frame when the shop has none. It also exposes two backgrounds for the layout
 * and opens the shop detail screen with the shop's id and name.
 */
package com.zalrimex.app.item

import android.graphics.drawable.Drawable
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.FramedCardBinding
import com.zalrimex.app.entity.Product
import com.zalrimex.app.entity.Row
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.ShopDetailActivity
import com.zalrimex.app.viewmodel.view.ProductGridViewModel
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class ShopItem(val shopModel: Row) : BaseViewModel<BindingHolder<FramedCardBinding>>() {

    private val products = mutableListOf<Product>()

    override fun getItemLayoutId() = R.layout.item_shop

    override fun onViewBound(view: View?) {
        if (shopModel != null) {
            // A null or empty product list takes the GONE branch, which removes the frame's space
            // so shops without products render as shorter cards.
            if (shopModel.products != null && !shopModel.products.isEmpty()) {
                viewInterface.binding.frame.visibility = View.VISIBLE
                ViewPagerBinder.bind(viewInterface.binding.frame, this, ProductGridViewModel(shopModel.products))
            } else {
                viewInterface.binding.frame.visibility = View.GONE
            }
        }
    }

    /**
     * Built anew on each read from the current theme's main color, white and the dp_15 dimension,
     * so a theme change shows up the next time the layout reads it.
     */
    val strokeBackground: Drawable
        get() = DrawableFactory.createRectangleStrokeCornerDrawable(LocalTheme.get().mainColor, getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15))
    val defaultBackground: Drawable
        get() = ResourceHelper.getDrawable(R.drawable.shape_radius4_f4f4f4)

    fun openShopDetail() {
        ShopDetailActivity.start(context, shopModel.id, shopModel.name)
    }
}
