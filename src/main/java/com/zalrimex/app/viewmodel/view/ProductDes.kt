/*
 * Styles a product description text block from a DescriptionModel when its view is bound, filling
 * in the text size, color, alignment and optional background that the layout reads from this
 * model's properties.
 */
package com.zalrimex.app.viewmodel.view

import android.view.Gravity
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewProductDesBinding
import com.zalrimex.app.entity.DescriptionModel
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.ViewLocationUtil
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

/**
 * 商品说明-详情
 * */
class ProductDes(val description: DescriptionModel) : BaseViewModel<BindingHolder<ViewProductDesBinding>>() {
    var textSize = 12
        set(value) {
            field = value
        }

    var textColor = ResourceHelper.getColor(R.color.color_333333)
        set(value) {
            field = value
        }

    var gravity = Gravity.LEFT
        set(value) {
            field = value
        }

    var backgroundColor = ResourceHelper.getColor(R.color.color_f4f4f4)
        set(value) {
            field = value
        }

    override fun getItemLayoutId(): Int = R.layout.view_product_des

    override fun onViewBound(view: View?) {
        // The model's font size is halved and treated as dp, then converted to pixels. For
        // example, a fontSize of 24 becomes 12dp.
        textSize = ViewLocationUtil.dpToPx(
            context,description.fontSize / 2f)
        textColor = ColorParser.parseColor(description.color)
        // Any align value other than these three leaves gravity unchanged, so LEFT by default.
        when (description.align) {
            "left" -> gravity = Gravity.LEFT
            "center" -> gravity = Gravity.CENTER
            "right" -> gravity = Gravity.RIGHT
        }
        description.background
        // The root layout is recolored only when the background is flagged as shown. Otherwise the
        // default light gray value stays unused.
        if(description.background.isShow){
            backgroundColor = ColorParser.parseColor(description.background.color)
            viewInterface.binding.rootLayout.setBackgroundColor(backgroundColor)
        }
    }
}
