/*
 * Loads the withdrawable orders into a nested list and lets the user pick one to withdraw. The
 * outer model creates the footer once, and the inner OrderList binds that same instance into its
 * own footer slot. Picking a row stores the order's id in selectedOrderId and pushes the order's
 * max amount to the footer. The footer button then opens VerifyIdentityDialog for the stored id. A
 * pull reloads the rows but leaves selectedOrderId as it was.
 */
package com.zalrimex.app.page

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.WithdrawalBinding
import com.zalrimex.app.dialog.VerifyIdentityDialog
import com.zalrimex.app.entity.WithdrawOrderModel
import com.zalrimex.app.item.WithdrawItem
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PriceFormatter
import com.zalrimex.app.viewmodel.view.WithdrawFooterVModel
import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.pritatec.vmodel.view.ViewInterface
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Withdraw page (activity_withdraw, WithdrawActivity): the amount that can be withdrawn on top,
 * the orders it comes from (GET /v1/user/wallet/withdrawal_orders) as WithdrawItem rows, and a
 * footer whose button opens the identity check that submits the picked order.
 */
class WithdrawOrderViewModel(private val currencySymbol: String, private val accumulatedAmount: Double) :
    BaseViewModel<ActivityInterface<WithdrawalBinding>>() {

    /**
     * The symbol is joined straight onto the trimmed amount, with no space between them.
     */
    val summaryText = ObservableField<String>(currencySymbol + PriceFormatter.trimPrice(accumulatedAmount))
    private val footer = WithdrawFooterVModel(currencySymbol)
    /**
     * 0 means no order has been picked yet. The footer action treats it as nothing to withdraw.
     */
    private var selectedOrderId = 0

    override fun getItemLayoutId(): Int = R.layout.activity_withdraw

    fun getPromotionBackground(): Drawable =
        DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), getDimensionPixelOffset(R.dimen.dp_10))

    override fun onViewBound(view: View?) {
        val header = IncludeHeaderModel.HeaderBuilder()
            .setTitleModel(TitleBarModel.NumberedTitleModel(getString(R.string.withdraw_amount)))
            .setBackButton(TitleBarModel.BackButtonModel(viewInterface.activity))
            .build()
        ViewPagerBinder.bind(viewInterface.binding.titleView, this, header)
        // A tap before any row is picked does nothing. After picking order 42, the dialog gets the
        // string "42".
        footer.withdrawAction = Action { if (selectedOrderId != 0) VerifyIdentityDialog(context, selectedOrderId.toString()).show() }
        ViewPagerBinder.bind(viewInterface.binding.contentView, this, OrderList())
    }

    private fun onOrderSelected(order: WithdrawOrderModel) {
        selectedOrderId = order.orderId
        // The balance uses the picked order's own currency symbol, not the one given to the
        // constructor.
        footer.updateBalance(order.withdrawalMaxAmount, order.currencySymbol)
    }

    /** The list of withdrawable orders, reloaded on pull. */
    inner class OrderList : HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>>() {
        override fun initFooter(container: ViewGroup) {
            super.initFooter(container)
            // The footer is the outer class's instance, so balance updates from onOrderSelected
            // show in this list's footer.
            ViewPagerBinder.bind(container, this, footer)
        }

        override fun onViewBound(view: View?) = load()

        override fun onRefresh(refreshLayout: RefreshLayout) {
            super.onRefresh(refreshLayout)
            load()
        }

        /**
         * Used for the first bind and for each pull. Rows are cleared only on success, so a failed
         * load keeps the old rows behind the error view.
         */
        private fun load() {
            addDisposable(UserApi.getInstance().fetchWithdrawOrders()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result ->
                    adapter.clear()
                    // A null result or a null order list gives an empty list, which clears the
                    // rows.
                    val orders = result.result?.orderList ?: emptyList()
                    for (order in orders) {
                        adapter.add(WithdrawItem(order).setSelectCallback(Consumer {
                            // the picked order's circle fills, the others' clear
                            orders.forEach { it.isSelected = it === order }
                            adapter.notifyDataSetChanged()
                            // The flags are set before the callback, so the row redraw and the
                            // footer update happen in the same tap.
                            onOrderSelected(order)
                        }))
                    }
                    adapter.notifyDataSetChanged()
                    smartRefreshLayout.finishRefresh()
                    refreshState()
                }, { showErrorView(); smartRefreshLayout.finishRefresh() }))
        }
    }
}
