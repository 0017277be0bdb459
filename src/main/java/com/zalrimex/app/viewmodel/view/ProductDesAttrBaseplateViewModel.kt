/*
 * Renders one product attribute block from a PropertyModel as a vertical list of key/value rows
 * inside an overlay layout. When the view is bound, initRecyclerView creates the list and attaches
 * it to the binding. applyProperty then turns the model's font size, colours and weights into
 * values, sets separators and background by display_tpl, and adds one ProductDesAttrItemViewModel
 * per data entry. The order matters because applyProperty writes to the lateinit
 * recyclerViewModel.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.OverlayBinding
import com.zalrimex.app.entity.PropertyModel
import com.zalrimex.app.item.ProductDesAttrItemViewModel
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.LayoutParamsHelper
import com.zalrimex.app.util.ViewLocationUtil
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class ProductDesAttrBaseplateViewModel(private val propertyModel: PropertyModel) :
    BaseViewModel<BindingHolder<OverlayBinding>>() {
    private lateinit var recyclerViewModel: RecyclerViewModel<ProductDesAttrBaseplateViewModel, OverlayBinding>
    /**
     * 1 for bold and 0 otherwise, set from the model in applyProperty.
     */
    var valueWeight: Int = 0
    /**
     * After applyProperty this stays true whenever data is non-empty, since the loop ends on the
     * last entry.
     */
    var lastItem: Boolean = false
    val bottomLineVisible = ObservableBoolean(false)
    val topLineVisible = ObservableBoolean(false)
    var backgroundColor = ResourceHelper.getColor(R.color.white)
    /**
     * Overwritten in applyProperty with a pixel size, so the default 12 only holds before the view
     * is bound.
     */
    var keyFontSize: Int = 12
    var keyColor = ResourceHelper.getColor(R.color.color_333333)
    var valueColor = ResourceHelper.getColor(R.color.color_999999)
    var keyWeight: Int = 1

    private fun applyProperty() {

        // The model's fontSize is halved before the sp-to-px conversion, e.g. fontSize 24 becomes
        // 12sp.
        keyFontSize = ViewLocationUtil.spToPx(context, propertyModel.fontSize / 2f)

        keyColor = ColorParser.parseColor(propertyModel.keyColor)

        valueColor = ColorParser.parseColor(propertyModel.valueColor)

        // Only the exact text bold gives 1; any other value gives 0.
        keyWeight = if (propertyModel.keyWeight == "bold") 1 else 0

        valueWeight = if (propertyModel.valueWeight == "bold") 1 else 0

        // Template 1 uses the line settings, while 2 and 3 hide the top line and leave
        // bottomLineVisible as it was. Any other value leaves the lines and background unchanged.
        if (propertyModel.display_tpl == 1) {
            if (propertyModel.basic.lineSeal.isShow) {
                //开启分割线
                topLineVisible.set(true)

                //2px
                if (1 == propertyModel.basic.lineSeal.type) {
                    // Types 1 and 2 hide the bottom line and give the third and fourth separators
                    // a height of 2 and 4 respectively. Type 3 shows the bottom line instead, and
                    // other types leave it as it was.
                    bottomLineVisible.set(false)
                    LayoutParamsHelper.applyPxHeight(
                        context,
                        2,
                        viewInterface.binding.separatorThird,
                        2
                    )
                    LayoutParamsHelper.applyPxHeight(
                        context,
                        2,
                        viewInterface.binding.separatorFourth,
                        2
                    )
                } else if (2 == propertyModel.basic.lineSeal.type) {
                    bottomLineVisible.set(false)
                    LayoutParamsHelper.applyPxHeight(
                        context,
                        4,
                        viewInterface.binding.separatorThird,
                        2
                    )
                    LayoutParamsHelper.applyPxHeight(
                        context,
                        4,
                        viewInterface.binding.separatorFourth,
                        2
                    )
                } else if (3 == propertyModel.basic.lineSeal.type) {
                    bottomLineVisible.set(true)
                }
            } else {
                topLineVisible.set(false)
                bottomLineVisible.set(false)
            }
            backgroundColor = ResourceHelper.getColor(R.color.white)

        } else if (propertyModel.display_tpl == 2) {
            topLineVisible.set(false)
            backgroundColor = ResourceHelper.getColor(R.color.white)

        } else if (propertyModel.display_tpl == 3) {
            topLineVisible.set(false)
            // Only template 3 takes its background from the model's blocks colour.
            backgroundColor = ColorParser.parseColor(propertyModel.blocks.backgroundColor)
        }



        // Index of the last entry. Empty data gives -1, which skips the loop and adds no rows.
        val size = propertyModel.data.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                // Only the final entry is marked last, e.g. with 3 entries only i = 2 is true.
                lastItem = i == propertyModel.data.size - 1
                recyclerViewModel.adapter.add(
                    ProductDesAttrItemViewModel(
                        propertyModel.data[i],
                        keyColor,
                        valueColor,
                        keyWeight,
                        valueWeight,
                        keyFontSize,
                        propertyModel.display_tpl,
                        propertyModel.lines.divideType,
                        lastItem
                    )
                )
            }
        }


        // One full refresh after all rows are added.
        recyclerViewModel.adapter.notifyDataSetChanged()
    }


    private fun initRecyclerView() {
        recyclerViewModel = RecyclerViewModel.linerLayout(context, LinearLayoutManager.VERTICAL)
        // Attaches the list to the binding's toolbar view.
        ViewPagerBinder.bind(viewInterface.binding.toolbar, this, recyclerViewModel)
    }

    override fun onViewBound(view: View?) {
        // Must run first, because applyProperty adds rows to the recyclerViewModel created here.
        initRecyclerView()
        applyProperty()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_product_des_attr_baseplate
    }
}
