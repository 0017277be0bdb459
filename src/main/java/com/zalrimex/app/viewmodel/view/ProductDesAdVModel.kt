/*
 * Renders a product description advertisement as a vertical stack of full-width images, one for
 * each entry in adVModel.ad_images. The images are added to the binding's linear layout when the
 * view is bound. Before that, a single-column linear recycler model is bound into the layout's
 * viewModel slot.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ViewProductDesAdBinding
import com.zalrimex.app.entity.AdImage
import com.zalrimex.app.entity.AdImagesModel
import io.pritatec.image.ImageHelper
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class ProductDesAdVModel(val adVModel: AdImagesModel) :
    BaseViewModel<BindingHolder<ViewProductDesAdBinding>>() {

    private lateinit var recyclerViewModel: RecyclerViewModel<ProductDesAdVModel, ViewProductDesAdBinding>

    private fun setupRecyclerView(): Unit {
        recyclerViewModel =
            RecyclerViewModel.linerLayout<ProductDesAdVModel, ViewProductDesAdBinding>(context, 1)
        ViewPagerBinder.bind(viewInterface.binding.viewModel, this, recyclerViewModel)
    }

    /**
     * Each image spans the parent width, keeps its aspect ratio through adjustViewBounds, is
     * capped at 900 pixels tall, and has a 1-pixel bottom margin that separates it from the next
     * image.
     */
    private fun addAdImage(url: String) {
        val imageView = ImageView(context)
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 1)
        imageView.setLayoutParams(layoutParams)
        imageView.setAdjustViewBounds(true)
        imageView.setMaxHeight(900)
        ImageHelper.getInstance().getLoader().displayImageUrl(imageView, url, null, null)
        viewInterface.binding.linearLayout.addView(imageView)
    }

    private fun populateImages() {
        // Clearing first stops a rebind from duplicating the images.
        viewInterface.binding.linearLayout.removeAllViews()
        val images = adVModel.ad_images
        for (imageData in images) {
            // Each entry is cast to AdImage, so any other element type throws.
            addAdImage((imageData as AdImage).image_url)
        }
    }

    override fun getItemLayoutId() = R.layout.view_product_des_ad

    override fun onViewBound(view: View?) {
        setupRecyclerView()
        populateImages()
    }
}
