/*
 * Shows a store row. bind copies a StoreBannerModel into observable fields the layout reads, and
 * keeps the model so openShop can open the store detail page with its id and title. bind must run
 * before openShop and setCloseVisible: shopInfoVModel is lateinit, and followVisible starts false.
 * When the mall name is empty, bind also rebuilds tv1's layout params so the text fills the space
 * between ivShop and tvGoShop.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ShopInfoBinding
import com.zalrimex.app.entity.StoreBannerModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.ShopDetailActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

class ShopInfoViewModel:BaseViewModel<BindingHolder<ShopInfoBinding>>() {

    lateinit var shopInfoVModel: StoreBannerModel
    val title = ObservableField<String>()
    val iconUrl = ObservableField<String>()
    val followVisible = ObservableBoolean()
    val mallName = ObservableField<String>()
    // the names the store row's binding reads: row visibility and the mall name text
    val flag = followVisible
    val price = mallName

    override fun getItemLayoutId(): Int {
        return R.layout.view_shop_info
    }

    override fun onViewBound(view: View?) {
    }

    fun openShop() {
        // 打开店铺
        ShopDetailActivity.start(context, shopInfoVModel.store_id, shopInfoVModel.store_title)
    }

    fun bind(shopInfoVModel: StoreBannerModel) {
        this.shopInfoVModel = shopInfoVModel
        if (!TextUtils.isEmpty(shopInfoVModel.mall_name)) {
            mallName.set(shopInfoVModel.mall_name)
        }else {
            mallName.set("")
            // A width of 0 with start and end constraints stretches tv1 between ivShop and
            // tvGoShop. Top and bottom set to 0 (PARENT_ID) centre it vertically in the parent.
            val layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12)
            layoutParams.marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12)
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = 0
            layoutParams.startToEnd = R.id.ivShop
            layoutParams.endToStart = R.id.tvGoShop
            viewInterface.binding.tv1.layoutParams = layoutParams
        }
        title.set(shopInfoVModel.store_title)
        iconUrl.set(shopInfoVModel.icon_url)
        // Only a store_id of exactly 0 hides the row; any other id, even a negative one, shows it.
        if (shopInfoVModel.store_id != 0) {
            followVisible.set(true)
        }else {
            followVisible.set(false)
        }
    }

    fun setCloseVisible(isCloseVisible: Boolean) {
        // The title is shown only when the caller asks for it and bind has set followVisible.
        // Called before bind, it always leaves the title GONE.
        if (isCloseVisible && followVisible.get()) {
            viewInterface.binding.title.visibility = View.VISIBLE
        }else {
            viewInterface.binding.title.visibility = View.GONE
        }
    }

    fun createBorderDrawable(): Drawable {
        return DrawableFactory.createRectangleStrokeCornerDrawable(getColor(R.color.color_000000), getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2))
    }

    fun createShapeDrawable(): Drawable {
        return ResourceHelper.getDrawable(R.drawable.shape_radius4_f4f4f4)
    }
}
