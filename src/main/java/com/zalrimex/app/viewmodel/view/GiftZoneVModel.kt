/*
 * Shows one gift zone on the home page or elsewhere: a header with title, description and time
 * range, and above it a horizontal row of gift products. When the view is bound, onViewBound
 * builds the recycler, restores any cached item view models, then calls bindData. bindData fills
 * the header fields and, if nothing has loaded yet, loadProducts fetches the zone's products off
 * the main thread. Each product becomes a HomeGiftZoneViewModel in the adapter, and the list is
 * cached so a later rebind can show it without a new request.
 */
package com.zalrimex.app.viewmodel.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.api.remote.HomeApi
import com.zalrimex.app.binding.GiftZoneBinding as ViewGiftZoneBinding
import com.zalrimex.app.entity.GiftProductModel
import com.zalrimex.app.entity.GiftZoneModel
import com.zalrimex.app.entity.GiftsModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.param.FetchProductParam
import com.zalrimex.app.ui.DrawableFactory.createRectangleCornerDrawable
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.view.activity.AddonsSearchResultActivity
import com.zalrimex.app.item.HomeGiftZoneViewModel
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.ErrorConsumers
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.CollectionUtils
import io.pritatec.utils.util.DateUtils
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * content supplies the add-button color, giftZoneVModel the zone's names, dates, async id and
 * product ids, and isDisplayOnHome is passed on to every product item.
 */
class GiftZoneVModel(
    val content: HomeContentEntity,
    private val giftZoneVModel: GiftZoneModel,
    private val isDisplayOnHome: Boolean
) : BaseViewModel<BindingHolder<ViewGiftZoneBinding>>() {

    /**
     * Gives every item 10dp above and to its right, and gives only the first item 10dp on its
     * left, so neighbours are 10dp apart and both ends of the row are padded.
     */
    class GiftZoneItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes outRect, so items after the first keep a left offset of 0.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            }
            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
        }
    }

    val title = ObservableField<String>()
    val description = ObservableField<String>()
    val timeRange = ObservableField<String>()
    private val fetchParam = FetchProductParam()
    /**
     * Stays empty until bindData copies it from the model, and an empty id stops any load; it is
     * parsed with toInt for the request and also opens the search screen.
     */
    private var asyncId: String = ""
    /**
     * Set after success and after error alike, so a rebind never starts a second request once one
     * has finished; the layout can also read it.
     */
    val isLoadCompleted = ObservableBoolean()
    /**
     * Holds the last loaded item list so onViewBound can refill a freshly created recycler without
     * the network.
     */
    private var viewModels: List<BaseViewModel<*>?>? = null
    private lateinit var productDisposable: Disposable
    private lateinit var rvViewModel: RecyclerViewModel<GiftZoneVModel, ViewGiftZoneBinding>

    @SuppressLint("CheckResult")
    private fun loadProducts() {
        productDisposable = HomeApi.getServiceClass()
            .getGiftZoneProducts(intArrayOf(asyncId.toInt()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(NonNullFilter.nonNullTransformer())
            .map {
                val gifts = it.result.gifts
                // Only the products of the first gift group are shown.
                val getGiftsModel = gifts[0] as GiftsModel
                getGiftsModel.products
            }
            .flatMapIterable { productEntities -> productEntities }
            .map(this::createProductItemVModel)
            .toList()
            .doOnSuccess {
                rvViewModel.recyclerView.visibility = View.VISIBLE
                viewModels = it
                // Clearing before addAll makes a reload replace the row instead of appending to
                // it.
                rvViewModel.adapter.clear()
                rvViewModel.adapter.addAll(it)
                rvViewModel.adapter.notifyDiffUtilSetDataChanged()
            }
            .doOnError { rvViewModel.recyclerView.visibility = View.GONE }
            .doOnError { rvViewModel.recyclerView.visibility = View.GONE }
            .doFinally { isLoadCompleted.set(true) }
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe(Functions.emptyConsumer(),
                ErrorConsumers.errorConsumerWithTag("${GiftZoneVModel::class.java.getSimpleName()}_getHomeGiftZoneProduct_"))
        // Registered with the view model so the request is released along with it.
        addDisposable(productDisposable)
    }

    /**
     * Appends a comma after every id, so ["3", "7"] gives "3,7," and an empty or null-free empty
     * list gives "".
     */
    private fun joinIds(ids: List<String>): String {
        val sb = StringBuilder()
        if (CollectionUtils.isNotEmpty(ids)) {
            for (xx in ids) {
                sb.append(xx)
                sb.append(",")
            }
        }
        return sb.toString()
    }

    private fun createProductItemVModel(model: GiftProductModel): HomeGiftZoneViewModel {
        return HomeGiftZoneViewModel(model, isDisplayOnHome)
    }

    /**
     * Horizontal row that never scrolls vertically, with overscroll turned off and
     * GiftZoneItemDecoration spacing.
     */
    private fun createRecyclerViewModel(): RecyclerViewModel<GiftZoneVModel, ViewGiftZoneBinding> {
        val viewModel = RecyclerViewModel<GiftZoneVModel, ViewGiftZoneBinding>(context)
        viewModel.isOverScroll(false)
        viewModel.layoutManager(object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        viewModel.itemDecoration(GiftZoneItemDecoration())
        return viewModel
    }

    private fun bindData() {
        // Falls back to async_name when the zone has no name of its own.
        if (!TextUtils.isEmpty(giftZoneVModel.name)) {
            title.set(giftZoneVModel.name)
        } else {
            title.set(giftZoneVModel.async_name)
        }
        description.set(giftZoneVModel.desc)
        // Both ends are cut from seconds to minutes and joined by " ~ ", e.g. "... 10:00:00" and
        // "... 18:30:00" become "... 10:00 ~ ... 18:30".
        timeRange.set(
            DateUtils.formatDate(
                giftZoneVModel.async_start,
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"
            ) + " ~ " + DateUtils.formatDate(
                giftZoneVModel.async_end,
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"
            )
        )
        asyncId = giftZoneVModel.async_id
        fetchParam.setIds(joinIds(giftZoneVModel.product_ids))
        // Loads only when the adapter is empty, no earlier load has finished and there is an id to
        // ask for.
        if (rvViewModel.adapter.isEmpty() && (!isLoadCompleted.get() && !TextUtils.isEmpty(asyncId))) {
            loadProducts()
        }
    }

    /**
     * Rounded rectangle, 2dp corners, filled with the content's add-button color.
     */
    fun createAddButtonBackground(): Drawable {
        return createRectangleCornerDrawable(
            ColorParser.parseColor(content.addBtnColor), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2))
    }

    fun openSearchResult() {
        AddonsSearchResultActivity.start(context, asyncId)
    }

    override fun onViewBound(view: View?) {
        // Must run first: rvViewModel is lateinit, and both the cache restore and bindData read
        // it.
        rvViewModel = createRecyclerViewModel()
        val headerVModel =
            viewInterface.binding.headerInclude
        ViewPagerBinder.bind(headerVModel, this, rvViewModel)
        // Restores the cached items after a rebind; on the first bind this is null and bindData
        // loads instead.
        viewModels?.let {
            rvViewModel.recyclerView.visibility = View.VISIBLE
            rvViewModel.adapter.addAll(it)
            rvViewModel.adapter.notifyDiffUtilSetDataChanged()
        }
        bindData()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_gift_zone
    }
}
