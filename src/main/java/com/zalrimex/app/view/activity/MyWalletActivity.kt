/*
 * Opens the wallet screen without extras. It supplies a new MyWalletViewModel, reports page id 36,
 * and does nothing in the view-attached hook.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.MyWalletViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class MyWalletActivity : BaseSensorsDataVModelActivity<MyWalletViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }
    }

    override fun onViewAttached(viewModel: MyWalletViewModel?) {

    }

    override fun createViewModel(): MyWalletViewModel = MyWalletViewModel()

    override fun getSensorsDataPageId(): Int = 36

}
