/*
 * Shows a dialog listing out-of-stock items (FailureItem) under a hint, with a close action and an
 * add-to-cart action whose work is left to the supplied addCartCallback. onViewBound builds the
 * recycler view model, binds it into recyclerInclude, styles the list and fills one
 * OutOfStockProductViewModel per failure item, in that order. The lateinit recyclerViewModel must
 * exist before anything else touches it.
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.OutOfStockDialogBinding
import com.zalrimex.app.entity.FailureItem
import com.zalrimex.app.item.OutOfStockProductViewModel
import com.zalrimex.app.ui.DrawableFactory
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.reactivex.functions.Action

class OutOfStockProductDialogVModel(val hint: String, private val failureItems: List<FailureItem>, val addCartCallback: Action) : BaseRecyclerBindingVModel<OutOfStockDialogBinding>() {
    private lateinit var recyclerViewModel: RecyclerViewModel<OutOfStockProductDialogVModel, OutOfStockDialogBinding>

    private fun createRecyclerViewModel(): RecyclerViewModel<OutOfStockProductDialogVModel, OutOfStockDialogBinding> {
        val recyclerViewModel = RecyclerViewModel<OutOfStockProductDialogVModel, OutOfStockDialogBinding>(context)
        recyclerViewModel.isOverScroll(false)
        recyclerViewModel.layoutManager(object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            // Ignores the incoming height spec and measures with AT_MOST dp_240, so short lists
            // wrap their content and longer ones scroll.
            override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
                // 固定最大高度
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(ResourceHelper.getDimensionPixelSize(R.dimen.dp_240), View.MeasureSpec.AT_MOST))
            }
        })
        return recyclerViewModel
    }

    /**
     * Clearing first keeps repeated calls from duplicating rows; an empty failureItems list gives
     * an empty list.
     */
    private fun populateItems() {
        val adapter = recyclerViewModel.adapter
        adapter.clear()
        for (i in failureItems.indices) {
            val failureItem = failureItems[i]
            adapter.add(OutOfStockProductViewModel(failureItem))
        }
        adapter.notifyDataChanged()
    }

    private fun setupRecyclerView() {
        // Sets the scroll bar thickness to dp_3_5 and adds dp_10 of space under the last row only.
        recyclerViewModel.recyclerView.setScrollBarSize(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3_5))
        recyclerViewModel.recyclerView.addItemDecoration(OutOfStockListBottomDecoration())
    }

    fun onCloseClick() {
        viewInterface.dialog.dismiss()
    }

    /**
     * The callback runs before the dialog is dismissed; if it throws, dismissal is skipped and the
     * dialog stays open.
     */
    fun onAddCartClick() {
        if (addCartCallback != null) {
            addCartCallback.run()
        }
        viewInterface.dialog.dismiss()
    }

    override fun onViewBound(view: View) {
        recyclerViewModel = createRecyclerViewModel()
        ViewPagerBinder.bind(viewInterface.binding.recyclerInclude, this, recyclerViewModel)
        setupRecyclerView()
        populateItems()
    }

    /**
     * Each getter creates a fresh drawable on every read, all with a dp_10 corner radius.
     */
    val bottomRoundedBackground: Drawable?
        get() = DrawableFactory.createCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    val whiteBackground: Drawable?
        get() = DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    val roundedBackground: Drawable?
        get() = DrawableFactory.createRoundCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_out_of_stock_product
    }

    internal class OutOfStockListBottomDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.layoutManager
            // Position is compared with the layout manager's item count, so only the final row
            // gets the extra space.
            if (position == adapter!!.itemCount - 1) {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            }
        }
    }
}
