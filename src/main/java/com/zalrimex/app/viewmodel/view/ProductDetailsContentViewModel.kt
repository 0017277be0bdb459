/*
 * Fills a product detail screen's content layout with child view models once its view is bound,
 * deciding from the product entity what goes into each of four frames. The left frame gets either
 * the detail page data or, failing that, the description with style tags stripped, and the bottom
 * padding follows that choice. Specifications, nutrition and FAQ each fill their own frame only
 * when present. All of this runs from onViewBound, because every bind call goes through
 * viewInterface.binding.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableInt
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewProductDetailsContentBinding
import com.zalrimex.app.entity.ProductDetailEntity
import com.zalrimex.app.flashsale.ProductDetailDescViewModel
import com.zalrimex.app.page.product.ProductDescriptionFragmentVModel
import com.zalrimex.app.flashsale.ProductSpecificationViewModel
import com.zalrimex.app.ui.PriceFormatter
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.CollectionUtils
import io.pritatec.utils.util.StringUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class ProductDetailsContentViewModel(val product: ProductDetailEntity):
    BaseViewModel<BindingHolder<ViewProductDetailsContentBinding>>() {

    /**
     * Bottom padding in pixels, read by the layout. It is set to the dp_20 offset when the left
     * frame shows detail page data, and to 0 when it shows the plain description. It keeps its
     * value when neither is present.
     */
    val bottomPadding = ObservableInt(0)

    override fun getItemLayoutId(): Int {
        return R.layout.view_product_details_content
    }

    override fun onViewBound(view: View?) {
        loadDetails()
    }

    private fun loadDetails() {
        // Detail page data takes priority over desc. If both are present, only the detail page
        // fragment model is bound; if neither is, leftFrame stays empty.
        if (!TextUtils.isEmpty(product.detailPageData)) {
            bottomPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
            ViewPagerBinder.bind(viewInterface.binding.leftFrame, this, ProductDescriptionFragmentVModel(product.detailPageData))
        }else if (StringUtils.isAllNotBlank(product.desc)) {
            bottomPadding.set(0)
            ViewPagerBinder.bind(viewInterface.binding.leftFrame, this, ProductDetailDescViewModel(PriceFormatter.stripStyleTag(product.desc)))
        }

        // The remaining frames are independent of one another: an empty specifications list or
        // blank nutrition or FAQ text just leaves that frame unbound.
        if (CollectionUtils.isNotEmpty(product.specifications)) {
            ViewPagerBinder.bind(viewInterface.binding.rightFrame, this, ProductSpecificationViewModel(product.specifications))
        }
        if (StringUtils.isAllNotBlank(product.nutrition)) {
            ViewPagerBinder.bind(viewInterface.binding.centerFrame, this, ProductDetailDescViewModel(PriceFormatter.stripStyleTag(product.nutrition)))
        }
        if (StringUtils.isAllNotBlank(product.detailFaq)) {
            ViewPagerBinder.bind(viewInterface.binding.topFrame, this, ProductDetailDescViewModel(PriceFormatter.stripStyleTag(product.detailFaq)))
        }
    }


    /**
     * Reads through viewInterface.binding, so it works only after the view has been bound.
     */
    fun getScrollView(): NestedScrollView {
        return viewInterface.binding.scrollView
    }

}
