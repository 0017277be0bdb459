/*
 * Starts the withdraw screen with a currency symbol and an accumulated amount. createViewModel
 * reads both from the Intent, keeps them in fields, and passes them to WithdrawOrderViewModel.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.WithdrawOrderViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class WithdrawActivity : BaseSensorsDataVModelActivity<WithdrawOrderViewModel>() {

    companion object {
        fun start(context: Context, currencySymbol: String, accumulatedAmount: Double) {
            context.startActivity(Intent(context, WithdrawActivity::class.java).apply {
                putExtra("currencySymbol", currencySymbol)
                putExtra("accumulatedAmount", accumulatedAmount)
            })
        }
    }

    /**
     * Both fields are set only in createViewModel and hold their defaults until it runs. The view
     * model gets its own copies of the values as constructor arguments.
     */
    private var accumulatedAmount: Double = 0.0
    private var currencySymbol: String = ""

    override fun getSensorsDataPageId(): Int = 0

    override fun onViewAttached(viewModel: WithdrawOrderViewModel?) {

    }

    override fun createViewModel(): WithdrawOrderViewModel {
        // A missing amount falls back to 0.0. A missing symbol becomes the text "null" through the
        // template, so currencySymbol is never a null String.
        accumulatedAmount = intent.getDoubleExtra("accumulatedAmount", 0.0)
        currencySymbol = "${intent.getStringExtra("currencySymbol")}"
        return WithdrawOrderViewModel(currencySymbol, accumulatedAmount)
    }

}
