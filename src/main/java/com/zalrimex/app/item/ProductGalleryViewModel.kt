/*
 * Shows one product description image sized to its own aspect ratio. On bind it asks Glide for the
 * bitmap at imageUrl; when the bitmap arrives, the callback stores height divided by width and
 * applyLayoutSize gives imageView fixed pixel dimensions for the current layoutType. Until then
 * the view keeps its layout-defined size.
 */
package com.zalrimex.app.item

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.azoya.cecsfn.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrimex.app.AppContext
import com.zalrimex.app.binding.ItemProductDesGalleryBinding
import com.zalrimex.app.util.ScreenUtils
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

/**
 * 商品详情图片
 */
class ProductGalleryViewModel(val imageUrl: String, private val layoutType: Int) :
    BaseViewModel<BindingHolder<ItemProductDesGalleryBinding>>() {
    override fun getItemLayoutId(): Int = R.layout.item_product_des_gallery

    override fun onViewBound(view: View?) {
        val requestBuilder = Glide.with(context).asBitmap()
        requestBuilder.load(imageUrl)
        requestBuilder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Width is clamped to at least 1 so a zero-width bitmap cannot divide by zero; an
                // 800 by 1200 bitmap gives a ratio of 1.5.
                heightRatio = resource.height.toFloat() / Math.max(1, resource.width)
                applyLayoutSize()
            }
        })
    }

    /**
     * Stays 0 until the bitmap is ready; width and height only hold the last computed size.
     */
    private var heightRatio: Float = 0f
    private var width: Int = 0
    private var height: Int = 0

    // 根据布局类型和图片宽高比设置图片尺寸
    private fun applyLayoutSize() {
        // With a 1080px screen and a ratio of 1.5, type 1 gives 1080x1620, type 2 gives 1056x1584,
        // and type 3 gives 865x1297, where toInt truncates 1297.5. Other layoutType values leave
        // the view unchanged.
        when (layoutType) {
            1 -> {
                width = ScreenUtils.getScreenWidth(AppContext.get(), false)
                height = (width * heightRatio).toInt()
                val imageParams = LinearLayout.LayoutParams(width, height)
                viewInterface.binding.imageView.layoutParams = imageParams
            }
            2 -> {
                // The subtracted amounts are raw pixels, because LayoutParams takes pixel sizes.
                width = ScreenUtils.getScreenWidth(AppContext.get(), false) - 24
                height = (width * heightRatio).toInt()
                val imageParams2 = LinearLayout.LayoutParams(width, height)
                viewInterface.binding.imageView.layoutParams = imageParams2
            }
            3 -> {
                width = ScreenUtils.getScreenWidth(AppContext.get(), false) - 215
                height = (width * heightRatio).toInt()
                val imageParams3 = LinearLayout.LayoutParams(width, height)
                viewInterface.binding.imageView.layoutParams = imageParams3
            }
        }
    }

}
