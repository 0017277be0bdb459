/*
 * Shows up to three products in a three-column vertical grid that neither scrolls nor refreshes.
 * Each bind creates a new recycler view model and connects it to the binding's toolbar header
 * through ViewPagerBinder. It then fills the adapter, so fillProducts relies on recyclerViewModel
 * already being assigned.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewShopImgListBindingBase
import com.zalrimex.app.entity.Product
import com.zalrimex.app.item.ProductImageItem
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.binding.HeaderViewModel
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class ProductGridViewModel(val products: List<Product>) : BaseViewModel<BindingHolder<ViewShopImgListBindingBase>>() {

    private lateinit var recyclerViewModel: RecyclerViewModel<ProductGridViewModel, ViewShopImgListBindingBase>

    override fun onViewBound(view: View?) {
        recyclerViewModel = RecyclerViewModel.createGridWithOrientation(context, 3, GridLayoutManager.VERTICAL)

        recyclerViewModel.enableScroll = false
        recyclerViewModel.setRefreshable(false)

        val headerViewModel: HeaderViewModel = viewInterface.binding.toolbar
        ViewPagerBinder.bind(headerViewModel, this, recyclerViewModel)
        fillProducts()

    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_shop_img_list
    }

    private fun fillProducts() {
        recyclerViewModel.adapter.clear()
        for ((index, product) in products.withIndex()) {
            // Only indices 0 to 2 are added: five products show the first three, two products show
            // both, and an empty list leaves the grid empty.
            if (index > 2) {
                break
            }
            recyclerViewModel.adapter.add(ProductImageItem(product))
        }
        // The adapter is cleared first, so a rebind replaces the items instead of appending to
        // them.
        recyclerViewModel.adapter.notifyDataSetChanged()
    }

}
