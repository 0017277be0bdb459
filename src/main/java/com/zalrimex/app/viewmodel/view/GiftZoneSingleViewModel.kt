/*
 * Shows one gift-zone card with its description, a day-precision date range and a preview of the
 * zone's first gift product. On bind, the top padding is chosen by tile mode and the zone fields
 * are copied into observables. When the zone has an id, a request fills the product image, name
 * and id. `asyncId` and `productId` are state shared with the two navigation methods, which open
 * the zone's search results or the loaded product.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.azoya.cecsfn.R
import com.zalrimex.app.api.remote.HomeApi
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.FiveTextBinding
import com.zalrimex.app.entity.GiftZoneModel
import com.zalrimex.app.entity.GiftZoneProductModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.param.FetchProductParam
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.view.activity.AddonsSearchResultActivity
import com.zalrimex.app.view.activity.ProductDetailActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.DateUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle

/**
 * 赠品区域单列视图模型（GiftZoneSingleViewModel）
 * 提供单个赠品区域的展示功能，包括商品信息和日期范围
 *
 * @property content 首页内容实体
 * @property giftZone 赠品区域模型
 * @property firstItem 是否为第一个项目
 * @property isTile 是否为平铺模式
 */
class GiftZoneSingleViewModel(val content: HomeContentEntity,private val giftZone: GiftZoneModel,private val firstItem: Boolean, private val isTile: Boolean) : BaseViewModel<BindingHolder<FiveTextBinding>>() {
    private val descField = ObservableField<String>()
    private val dateRangeField = ObservableField<String>()
    private val imageUrlField = ObservableField<String>()
    private val productNameField = ObservableField<String>()

    /**
     * Left padding is a fixed 10dp; top padding is reassigned in `onViewBound` according to
     * `isTile`.
     */
    val leftPadding = ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    val topPadding = ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    /**
     * Empty until `bindGiftZone` copies the zone id. `openSearchResults` passes whatever is held
     * at the time of the tap.
     */
    private var asyncId = ""
    /**
     * Stays empty until a response supplies a product, so `openProductDetail` before that passes
     * an empty id.
     */
    var productId = ""
    /**
     * Starts true, so the product area counts as present until a response shows the first gift has
     * no products, or a request fails before any product has loaded.
     */
    val hasProduct = ObservableBoolean(true)

    private val webReqParam = ObservableField<String>()

    private var fetchProductParam = FetchProductParam()

    fun getDesc(): ObservableField<String> = descField

    fun getDateRange(): ObservableField<String> = dateRangeField

    fun getImageUrl(): ObservableField<String> = imageUrlField

    fun getProductName(): ObservableField<String> = productNameField

    fun isFirstItem(): Boolean = firstItem



    /**
     * 创建圆角背景。
     * 创建带有圆角的纯色背景。
     *
     * @return 圆角背景 Drawable
     */
    fun createRoundedBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(
            ResourceHelper.getColor(R.color.color_ffffff),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
        )
    }

    /**
     * 创建椭圆背景。
     * 创建带有椭圆形状的纯色背景。
     *
     * @return 椭圆背景 Drawable
     */
    fun createOvalBackground(): Drawable {
        return DrawableFactory.createSolidDrawable(
            ThemeManager.getInstance().promotionColor
        )
    }

    /**
     * 创建添加按钮背景。
     * 创建带有圆角的添加按钮背景。
     *
     * @return 添加按钮背景 Drawable
     */
    fun createAddButtonBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(
            ColorParser.parseColor(content.addBtnColor),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        )
    }

    /**
     * 加载第一个赠品。
     * 请求赠品区域的第一个赠品商品数据。
     */
    private fun loadFirstProduct() {
        // `asyncId` must parse as an Int, or `toInt` throws before any request. Only the first
        // gift's first product from the response is shown.
        val nArray = intArrayOf(asyncId.toInt())
        addDisposable(HomeApi.getServiceClass()
            .getGiftZoneProducts(nArray)
            .compose(RxVMLifecycle.bindToLifecycle(this)).subscribe({
                val result = it.result as GiftZoneProductModel
                // A null or empty gift list leaves `hasProduct` and the product fields unchanged.
                if (result.gifts != null && result.gifts.isNotEmpty()) {
                    if (result.gifts[0].products != null && result.gifts[0].products.isNotEmpty()) {
                        this.hasProduct.set(true)
                        val gifts = result.gifts[0].products[0]
                        imageUrlField.set(gifts.image_url)
                        productNameField.set(gifts.name)
                        // Setting `productId` here is what later lets a failed request keep the
                        // current product shown.
                        productId = gifts.product_id.toString()
                    } else {
                        this.hasProduct.set(false)
                    }
                }
            }, {
                it.printStackTrace()
                if (productId.isEmpty()) this.hasProduct.set(false)
            })
        )
    }

    /**
     * 绑定赠品区域数据。
     * 将赠品区域数据绑定到对应的字段，并加载第一个赠品。
     */
    private fun bindGiftZone() {
        giftZone.run {
            descField.set(desc)

            // Both ends are cut from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" and joined with " ~ ".
            val spanStart = DateUtils.formatDate(async_start, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val spanEnd = DateUtils.formatDate(async_end, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            dateRangeField.set("$spanStart ~ $spanEnd")

            asyncId = this.async_id
            // Without a zone id no request is made, so `hasProduct` keeps its initial true and the
            // product fields stay unset.
            if(!TextUtils.isEmpty(asyncId)) loadFirstProduct()
        }
    }

    /**
     * 打开搜索结果页。
     */
    fun openSearchResults() = AddonsSearchResultActivity.start(context, asyncId)

    /**
     * 打开商品详情页。
     */
    fun openProductDetail() = ProductDetailActivity.start(context, productId)

    /**
     * 当视图绑定时调用。
     * 根据平铺模式设置顶部内边距，并绑定赠品区域数据。
     *
     * @param view 绑定的视图
     */
    override fun onViewBound(view: View?) {
        // Tile mode uses a 10dp top gap; otherwise the card sits flush at 0.
        if (isTile)
            topPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
        else
            topPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0))

        bindGiftZone()
    }

    /**
     * 获取项目布局 Id。
     *
     * @return 赠品区域单列布局资源 Id
     */
    override fun getItemLayoutId(): Int {
        return R.layout.view_gift_zone_single
    }
}
