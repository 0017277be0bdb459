/*
 * Backs one gift-zone product cell: it exposes the GiftProductModel, two background drawables
 * built on each read, and a click action that opens the product detail screen for that product.
 */
package com.zalrimex.app.item

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.HomeGiftZoneBinding
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.entity.GiftProductModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.ProductDetailActivity
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.view.ViewInterface

class HomeGiftZoneViewModel(val product: GiftProductModel, val isLarge: Boolean) :
    BaseViewModel<ViewInterface<HomeGiftZoneBinding?>?>() {
    override fun getItemLayoutId(): Int = R.layout.item_home_gift_zone

    /**
     * A white ripple rectangle whose corner radius is dp_8 when isLarge and dp_0 otherwise.
     */
    val rippleDrawable: Drawable
        get() = DrawableFactory.createRectangleCornerRippleDrawable(
            Color.WHITE,
            ResourceHelper.getDimensionPixelOffset(if (isLarge) R.dimen.dp_8 else R.dimen.dp_0)
        )
    /**
     * Reads the current theme's promotionColor at each access, so a theme change shows on the next
     * read.
     */
    val ovalDrawable: Drawable
        get() = DrawableFactory.createOvalDrawable(LocalTheme.get().promotionColor)

    fun openProductDetail() {
        ProductDetailActivity.start(context, product.product_id.toString())
    }

    override fun onViewBound(view: View?) {
    }
}
