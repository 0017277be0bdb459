/*
 * Shows an image with tappable hotspot areas, each opening its own link. On bind it builds a
 * placeholder, registers the area click listener and loads the bitmap through a custom target.
 * When the bitmap arrives, the row height is set to keep the image's aspect ratio at the measured
 * width. Hotspots are then scaled to that width and added, and the image is displayed into the
 * view again. The scale field is written in that callback and read by drawHotSpots, so hotspots
 * are only drawn after it is set.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrimex.app.binding.ImageMapBinding
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.HotSpotsModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PageRouter
import com.zalrimex.app.view.widget.ImageMapView
import io.pritatec.image.ImageHelper
import io.pritatec.image.engine.ImageEngine
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel
import com.azoya.cecsfn.R

class HotSpotImageViewModel(val content: HomeContentEntity):
    BaseViewModel<BindingHolder<ImageMapBinding>>() {

    private var scale = 0f
    private lateinit var placeHolder: Drawable

    override fun onViewBound(view: View?) {
        placeHolder = createPlaceHolder()
        setupViews()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_home_img_hot_spots
    }

    private fun setupViews() {
        // 获取点击事件
        imageView.setOnAreaClickListener { _, area -> onAreaClick(area) }
        loadImage(content.imageUrl)
    }

    private fun onAreaClick(area: ImageMapView.Area) {
        PageRouter.openLink(context, area.link())
    }

    private fun createPlaceHolder(): Drawable {
        return DrawableFactory.createGradientDrawable(0)
    }

    private fun loadImage(imageUrl: String) {
        val engine: ImageEngine = ImageHelper.instance.imageEngine
        engine.displayImageUrlWithTarget(imageView, imageUrl, placeHolder, placeHolder, object: CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A bitmap that arrives after the view model is detached is ignored, so no layout
                // or hotspots are changed.
                if (!isAttached()) return
                val root: ViewGroup = rootLayout
                // Posted to the root's queue so that measuredWidth is read on a later UI-thread
                // pass rather than inside the load callback.
                root.post {
                    val rootLp = root.layoutParams as RecyclerView.LayoutParams
                    // For a root 1080 px wide and a 750 by 1500 bitmap, the height is 1080 * 1500
                    // / 750 = 2160 px.
                    rootLp.height = ((root.measuredWidth * resource.height).toFloat() / resource.width).toInt()
                    root.layoutParams = rootLp
                    imageView.mapWidth = rootLayout.measuredWidth
                    imageView.mapHeight = rootLp.height
                    // Hotspot coordinates are multiplied by this value: for a 1080 px row it is
                    // 1080 * 0.5 / 375 = 1.44, so a hotspot at left 100 lands at 144 px.
                    scale = (rootLayout.measuredWidth * 0.5 / 375).toFloat()
                    drawHotSpots()
                    val imageEngine: ImageEngine = ImageHelper.instance.imageEngine
                    imageEngine.displayImageUrl(imageView, imageUrl, placeHolder, placeHolder)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(null)
            }
        })
    }

    private val imageView: ImageMapView get() = viewInterface.binding.imageMap
    private val rootLayout: ConstraintLayout get() = viewInterface.binding.rootLayout

    private fun drawHotSpots() {
        val hotspots = content.hotspots
        val areas = imageView.areas
        // Removes areas from an earlier load, so rebinding does not stack duplicate hotspots.
        if (areas.isNotEmpty()) {
            imageView.areas.clear()
        }
        // Right and bottom edges are left plus width and top plus height, and they are scaled like
        // the left and top edges.
        for (index in 0..content.hotspots.size - 1) {
            val it: HotSpotsModel = content.hotspots[index]
            imageView.addArea(
                ImageMapView.Hotspot(
                    it.display_index,
                    it.spot_link,
                    it.left * scale,
                    it.top * scale,
                    (it.left + it.width) * scale,
                    (it.height + it.top) * scale
                )
            )
        }
    }

}
