/*
 * Lays out one attribute cell in the product description. onViewBound turns layoutType and
 * lineMode into three ObservableBoolean flags for the layout, resizes the header line for some
 * line modes, and sets the container's horizontal margins. layoutType 2 is the only type that can
 * show a top line or divider. Types 1 and 2 get 20dp side margins, and all other types go edge to
 * edge.
 */
package com.zalrimex.app.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ItemProductDesAttrBinding
import com.zalrimex.app.entity.Property
import com.zalrimex.app.util.LayoutParamsHelper
import com.zalrimex.app.util.ViewLocationUtil
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

/**
 * 商品所有属性的每个item
 */
class ProductDesAttrItemViewModel
/**
 *
 * @param property 属性
 * @param attrIndex 属性索引
 * @param sortOrder 属性内部索引
 * @param count 属性总数
 * @param topMargin 上边距
 * @param spacing 属性之间间隔
 * @param layoutType 属性位置
 * @param hideTopLine 是否隐藏顶部线
 */
    (
    val property: Property,
    val attrIndex: Int,
    val sortOrder: Int,
    val count: Int,
    val topMargin: Int,
    val spacing: Int,
    private val layoutType: Int,
    private val lineMode: Int,
    private val hideTopLine: Boolean) : BaseViewModel<BindingHolder<ItemProductDesAttrBinding>>() {

    // All three flags start false and are only updated in onViewBound.
    val showTopLine = ObservableBoolean(false)
    val showDividerFlag = ObservableBoolean(false)
    val fullWidthFlag = ObservableBoolean(false)

    override fun onViewBound(view: View?) {
        if (layoutType == 2) {
            showTopLine.set(!hideTopLine)
            when (lineMode) {
                // Modes 1 and 2 differ only in the second argument to applyPxHeight on the top line (header);
                // both hide the divider.
                1 -> {showDividerFlag.set(false)
                        LayoutParamsHelper.applyPxHeight(context, 1, viewInterface.binding.header, 2)
            }
                2 -> {showDividerFlag.set(false)
                    LayoutParamsHelper.applyPxHeight(context, 2, viewInterface.binding.header, 2)
                }
                // lineMode 3 shows the divider without resizing the header; any other lineMode
                // leaves the divider flag as it was, false on a fresh instance.
                3 -> showDividerFlag.set(true)
            }
        } else showTopLine.set(false)
        // Types 1 and 2 get new MATCH_PARENT/WRAP_CONTENT params with 20dp left and right margins;
        // fullWidthFlag tells the layout which case applied.
        if (layoutType == 2 || layoutType == 1) {
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(ViewLocationUtil.dpToPx(context, 20f), 0, ViewLocationUtil.dpToPx(context, 20f), 0)
            viewInterface.binding.container.layoutParams = layoutParams
            fullWidthFlag.set(false)
        } else {
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Any layoutType other than 1 or 2 gets zero margins and the full-width flag.
            layoutParams.setMargins(0, 0, 0, 0)
            viewInterface.binding.container.layoutParams = layoutParams
            fullWidthFlag.set(true)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_product_des_attr
}
