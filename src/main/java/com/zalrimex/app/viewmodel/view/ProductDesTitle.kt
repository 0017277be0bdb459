/*
 * Binds a product description title block from a TitleModel. Type 1 fills the primary text fields
 * and type 2 fills both lines of text. The height of secondLayout is set before binding: 60dp, or
 * 70dp when the type 1 text is underlined, and 80dp for type 2. The layout reads the resulting
 * properties, and openImageLink opens the title image's link when it is not empty.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableBoolean
import com.azoya.cecsfn.R
import com.zalrimex.app.AppContext
import com.zalrimex.app.binding.DualLinearBinding
import com.zalrimex.app.entity.TitleModel
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.LayoutParamsHelper
import com.zalrimex.app.util.PageRouter
import com.zalrimex.app.util.ScreenUtils
import com.zalrimex.app.util.ViewLocationUtil
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

class ProductDesTitle(val titleModel: TitleModel) : BaseViewModel<BindingHolder<DualLinearBinding>>() {
    var content = ""
        set(value) {
            field = value
        }

    var secondContent = ""
        set(value) {
            field = value
        }

    var textSize = 16
        set(value) {
            field = value
        }

    var secondTextSize = 16
        set(value) {
            field = value
        }

    var textColor = ResourceHelper.getColor(R.color.color_222222)
        set(value) {
            field = value
        }

    var secondTextColor = ResourceHelper.getColor(R.color.color_222222)
        set(value) {
            field = value
        }

    var gravity = Gravity.LEFT
        set(value) {
            field = value
        }
    
    /**
     * Observable, so the layout can react to changes in the underline visibility.
     */
    val showUnderline = ObservableBoolean()

    /**
     * The start margin in pixels once a binder has converted it. It is 20dp for left alignment and
     * 0 for center.
     */
    var startMargin = 20
        set(value) {
            field = value
        }

    override fun getItemLayoutId(): Int = R.layout.view_product_des_title


    private fun bindText() {
        val text = titleModel.text
        // The font size is halved and treated as dp. For example, 32 becomes 16dp, which is then
        // converted to pixels.
        textSize = ScreenUtils.dpToPx(AppContext.get(), text.fontSize / 2f)
        textColor = ColorParser.parseColor(text.color)
        content = text.content
        // Left alignment uses CENTER_VERTICAL with a 20dp margin. Any value other than left or
        // center keeps the previous gravity and margin.
        if ("left" == text.align) {
            gravity = Gravity.CENTER_VERTICAL
            startMargin = ViewLocationUtil.dpToPx(viewInterface.context, 20f)
        } else if ("center" == text.align) {
            gravity = Gravity.CENTER
            startMargin = ViewLocationUtil.dpToPx(viewInterface.context, 0f)
        }
        showUnderline.set(text.isShowUnderline)
    }

    private fun bindSecondText() {
        val secondText = titleModel.secondText
        // For type 2 the primary fields come from secondText too, so both lines of text are taken
        // from the same object.
        textSize = ScreenUtils.dpToPx(AppContext.get(), secondText.fontSize / 2f)
        textColor = ColorParser.parseColor(secondText.color)
        content = secondText.content
        if ("left" == secondText.align) {
            gravity = Gravity.CENTER_VERTICAL
            startMargin = ViewLocationUtil.dpToPx(viewInterface.context, 20f)
        } else if ("center" == secondText.align) {
            gravity = Gravity.CENTER
            startMargin = ViewLocationUtil.dpToPx(viewInterface.context, 0f)
        }

        // Same halving rule as the primary line, applied to the second line's own font size.
        secondTextSize = ScreenUtils.dpToPx(AppContext.get(), secondText.secondFontSize /2f)
        secondTextColor = ColorParser.parseColor(secondText.secondColor)
        secondContent = secondText.secondContent
        showUnderline.set(secondText.isShowUnderline)
    }


    override fun onViewBound(view: View?) {


        // A type other than 1 or 2 leaves the height and all text fields at their defaults.
        if(titleModel.type == 1) {
            if (!titleModel.text.isShowUnderline) {
                LayoutParamsHelper
                    .applyDpHeight(
                        context,
                        60,
                        viewInterface.binding.secondLayout,
                        2
                    )
                bindText()
            } else {
                LayoutParamsHelper
                    .applyDpHeight(
                        context,
                        70,
                        viewInterface.binding.secondLayout,
                        2
                    )
                bindText()
            }
        }
        else if(titleModel.type == 2){
            LayoutParamsHelper
                .applyDpHeight(
                    context,
                    80,
                    viewInterface.binding.secondLayout,
                    2
                )
            bindSecondText()
        }


    }

    /**
     * An empty image_link does nothing.
     */
    fun openImageLink() {
        titleModel.image
        if (!TextUtils.isEmpty(titleModel.image.image_link)) {
            PageRouter.openLink(context, titleModel.image.image_link)
        }
    }
}
