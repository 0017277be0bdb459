/*
 * Backs the footer of a withdrawal screen: the formatted balance as an observable span, a themed
 * rounded button background, a tips dialog, and a withdraw action set by the owner. Once the view
 * is bound, the balance shows zero in the constructor's currency; updateBalance later replaces it
 * with any amount and symbol.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ImageViewBinding
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.dialog.MessageDialog
import com.zalrimex.app.util.PriceFormatter
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.reactivex.functions.Action
import text.span.builder.CouponText

class WithdrawFooterVModel(private var currencySymbol: String) :
    BaseViewModel<BindingHolder<ImageViewBinding>>() {

    private var balanceText = ObservableField<CouponText>()
    /**
     * Must be assigned before runWithdrawAction is called; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var withdrawAction: Action

    fun getBalanceText() = balanceText


    fun runWithdrawAction() {
        if (withdrawAction != null) {
            withdrawAction.run()
        }
    }


    /**
     * Builds a new ripple rectangle on each call from the theme promotion color and the dp_20
     * dimension in pixels.
     */
    fun createPromotionDrawable(): Drawable {
        val drawable = DrawableFactory.createRectangleCornerRippleDrawable(
            LocalTheme.get().promotionColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)
        )
        return drawable
    }

    fun showWithdrawalTips() {
        val builder = MessageDialog.Builder(context)
        builder.setStyledMessage(getString(R.string.withdrawal_account_tips))
        builder.setGravity(Gravity.LEFT)
        builder.setConfirmText(R.string.str_know_it)
        builder.setThemeColor(LocalTheme.get().promotionColor)
        builder.setConfirmAction {
            onTipsConfirmed()
        }
        builder.setCancelable(false)
        val dialog = builder.build()
        dialog.show()
    }

    fun updateBalance(balance: Double, currencySymbol: String) {
        // Uses the symbol passed here, not the constructor's, so the two can differ; for example,
        // 12.5 replaces the zero span set at bind.
        balanceText.set(PriceFormatter.buildPriceSpan(balance, currencySymbol))
    }

    private fun onTipsConfirmed() {

    }

    override fun getItemLayoutId() = R.layout.view_withdraw_footer

    override fun onViewBound(view: View?) {
        // Runs on every bind, so a rebind resets the display to zero until updateBalance is called
        // again.
        balanceText.set(PriceFormatter.buildPriceSpan(0.0, currencySymbol))
    }
}
