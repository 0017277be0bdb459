/*
 * Shows a dialog listing cart items (BlackItems) under a hint and, on confirm, unselects those
 * items in the cart. onViewBound must run first: it builds the recycler view model, binds it into
 * buttonInclude, adds the bottom spacing and fills one CouponNotAvailableViewModel per item.
 * Confirming sends every item_id to CartRepository and shows a loading dialog during the request.
 * On a non-null cart result it closes this dialog and posts the new cart on the event bus under
 * "rx_event_update_cart".
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.CartRepository
import com.zalrimex.app.binding.CouponNotAvailableDialogBinding
import com.zalrimex.app.entity.BlackItems
import com.zalrimex.app.entity.ShopCartDataEnttiy
import com.zalrimex.app.item.CouponNotAvailableViewModel
import com.zalrimex.app.ui.DrawableFactory
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.viewmodel.helper.LoadingDialog
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class CouponNotAvailableDialogVModel(val hint: String, private val items: List<BlackItems>) : BaseRecyclerBindingVModel<CouponNotAvailableDialogBinding>() {
    /**
     * Created in onViewBound; being lateinit, any earlier access throws.
     */
    private lateinit var recyclerViewModel: RecyclerViewModel<CouponNotAvailableDialogVModel, CouponNotAvailableDialogBinding>

    private fun createRecyclerViewModel(): RecyclerViewModel<CouponNotAvailableDialogVModel, CouponNotAvailableDialogBinding> {
        val recyclerViewModel = RecyclerViewModel<CouponNotAvailableDialogVModel, CouponNotAvailableDialogBinding>(context)
        recyclerViewModel.isOverScroll(false)
        recyclerViewModel.layoutManager(object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            // The incoming height spec is discarded and replaced with AT_MOST dp_200, so a short
            // list wraps its rows and a taller one scrolls.
            override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
                // 限制列表最大高度
                val specHeight = ResourceHelper.getDimensionPixelSize(R.dimen.dp_200)
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(specHeight, View.MeasureSpec.AT_MOST))
            }
        })
        return recyclerViewModel
    }

    /**
     * Clearing first keeps a repeated call from duplicating rows; an empty items list leaves the
     * list empty.
     */
    private fun populateItems() {
        val adapter = recyclerViewModel.adapter
        adapter.clear()
        for (i in items.indices) {
            val item = items[i]
            adapter.add(CouponNotAvailableViewModel(item))
        }
        adapter.notifyDataChanged()
    }

    private fun attachItemDecoration() {
        recyclerViewModel.recyclerView.addItemDecoration(CouponListBottomDecoration())
    }

    /**
     * Each getter builds a new drawable on every read, all with a dp_10 corner radius.
     */
    val roundedBackground: Drawable?
        get() = DrawableFactory.createRoundCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    val bottomRoundedBackground: Drawable?
        get() = DrawableFactory.createCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    val whiteBackground: Drawable?
        get() = DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    private fun unselectItems() {
        val itemIds: MutableList<Int> = ArrayList()
        for (i in items.indices) {
            itemIds.add(items[i].item_id)
        }
        // The loading dialog opens on subscribe and doFinally closes it after success, error or
        // disposal. A response whose result is null emits nothing, so this dialog stays open and
        // no event is posted. Errors go to the tagged consumer and also leave the dialog open.
        addDisposable(CartRepository.getInstance().unselectCartItems(itemIds)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _ -> LoadingDialog.showById(context, R.string.str_loading) }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { result -> result.result != null }
            .map { result -> result.result as ShopCartDataEnttiy }
            .compose(NonNullFilter.nonNullTransformer<ShopCartDataEnttiy?>())
            .doOnNext { shopCartDataEntity ->
                viewInterface.dialog.dismiss()
                EventBus.getInstance().post(shopCartDataEntity, "rx_event_update_cart")
            }
            .doFinally { LoadingDialog.dismiss() }
            .compose(RxVMLifecycle.bindToLifecycle<ShopCartDataEnttiy>(this))
            .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CouponNotAvailableDialogVModel::class.java.simpleName + "_unselectItem_")))
    }

    fun onConfirmClick() {
        unselectItems()
    }

    fun onCloseClick() {
        viewInterface.dialog.dismiss()
    }

    override fun onViewBound(view: View) {
        // Order matters: the model must exist before binding, and the recycler view must be bound
        // before the decoration and items are added.
        recyclerViewModel = createRecyclerViewModel()
        ViewPagerBinder.bind(viewInterface.binding.buttonInclude, this, recyclerViewModel)
        attachItemDecoration()
        populateItems()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_coupon_not_available
    }

    internal class CouponListBottomDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.layoutManager
            // Only the last item, compared against the layout manager's item count, gets dp_13 of
            // bottom space.
            if (position == adapter!!.itemCount - 1) {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_13)
            }
        }
    }
}
