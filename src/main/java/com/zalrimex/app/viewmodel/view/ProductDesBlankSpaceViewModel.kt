/*
 * Renders a blank spacer whose colour and height come from a BlankSpaceModel once the view is
 * bound.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.OrderListBinding
import com.zalrimex.app.entity.BlankSpaceModel
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.LayoutParamsHelper
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

class ProductDesBlankSpaceViewModel(val blankSpaceModel: BlankSpaceModel) :
    BaseViewModel<BindingHolder<OrderListBinding>>() {

    var backgroundColor = ResourceHelper.getColor(R.color.white)

    override fun onViewBound(view: View?) {
        // Replaces the white default with the model's colour.
        backgroundColor = ColorParser.parseColor(blankSpaceModel.background_color)

        // The model height is halved by integer division before being applied as dp, so 30 becomes
        // 15 and 31 also becomes 15.
        LayoutParamsHelper.applyDpHeight(
            context,
            blankSpaceModel.blank_height / 2,
            viewInterface.binding.listContainer,
            2
        )
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_product_des_blank_space
    }
}
