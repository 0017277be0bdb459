/*
 * Shows the selected images of a product description gallery as a vertical column of ImageViews.
 * On bind, it sets up a vertical linear recycler model, then clears the bottomBar container and
 * adds one ImageView for each selected image, sized according to the gallery's display template.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.azoya.cecsfn.R
import com.zalrimex.app.AppContext
import com.zalrimex.app.binding.BottomBarBinding
import com.zalrimex.app.entity.GalleryModel
import com.zalrimex.app.util.ScreenUtils
import io.pritatec.image.ImageHelper
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

/**
 * 商品说明 图集
 * */
class ProductDesGallery(val galleryModel: GalleryModel) : BaseViewModel<BindingHolder<BottomBarBinding>>() {
    /**
     * It is created fresh on each bind in setupRecyclerView and bound to the header view. The
     * images themselves go into bottomBar, not into this recycler.
     */
    private lateinit var recyclerViewModel : RecyclerViewModel<ProductDesGallery,BottomBarBinding>
    private var itemHeight = 0
    private var itemWidth = 0

    override fun getItemLayoutId(): Int {
        return R.layout.view_product_des_gallery
    }

    private fun setupRecyclerView() {
        recyclerViewModel = RecyclerViewModel.createLinear(context, LinearLayoutManager.VERTICAL)
        ViewPagerBinder.bind(viewInterface.binding.header,this,recyclerViewModel)
    }


    override fun onViewBound(view: View?) {
        setupRecyclerView()
        showSelectedImages()
    }



    private fun showSelectedImages() {
        val itemList = galleryModel.data
        // Clearing first keeps a rebind from stacking a second copy of the images.
        viewInterface.binding.bottomBar.removeAllViews()
        for (i in itemList.indices) {
            // For each index of data, every entry of selected_images is checked, so the images
            // come out in data order, not selection order. An index listed twice in
            // selected_images adds the image twice, and indices that are out of range are never
            // matched.
            for (k in 0 until galleryModel.selected_images.size){
                if(i == galleryModel.selected_images[k].toInt()){
                    addGalleryImage(itemList[i] as String,galleryModel.display_tpl)
                }
            }

        }
    }

    private fun addGalleryImage(url : String, display_tpl : Int) {
        val iv = ImageView(context)
        // The width is the screen width less a fixed amount: 1 uses the full width, 2 subtracts 48
        // and 3 subtracts 215. On a 1080px screen that gives 1080, 1032 or 865. Any other
        // display_tpl adds no view at all.
        when (display_tpl) {
            1 -> {
                itemWidth =   ScreenUtils.getScreenWidth(AppContext.get(),false)
                itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                val lp = LinearLayout.LayoutParams(itemWidth, itemHeight)
                // Each image gets a 24px bottom margin and wrap-content height. CENTER_INSIDE
                // scales it down to fit without cropping.
                lp.setMargins(0, 0, 0, 24)
                iv.layoutParams = lp
                iv.scaleType=ImageView.ScaleType.CENTER_INSIDE
                ImageHelper.getInstance().useDefault().displayImageUrl(iv,url,null,null)
                viewInterface.binding.bottomBar.addView(iv)
            }
            2-> {
                itemWidth =   ScreenUtils.getScreenWidth(AppContext.get(),false) - 48
                itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                val lp = LinearLayout.LayoutParams(itemWidth, itemHeight)
                lp.setMargins(0, 0, 0, 24)
                iv.layoutParams = lp
                iv.scaleType=ImageView.ScaleType.CENTER_INSIDE
                ImageHelper.getInstance().useDefault().displayImageUrl(iv,url,null,null)
                viewInterface.binding.bottomBar.addView(iv)
            }
            3-> {
                itemWidth =   ScreenUtils.getScreenWidth(AppContext.get(),false) - 215
                itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                val lp = LinearLayout.LayoutParams(itemWidth, itemHeight)
                lp.setMargins(0, 0, 0, 24)
                iv.layoutParams = lp
                iv.scaleType=ImageView.ScaleType.CENTER_INSIDE
                ImageHelper.getInstance().useDefault().displayImageUrl(iv,url,null,null)
                viewInterface.binding.bottomBar.addView(iv)
            }
        }
    }

}
