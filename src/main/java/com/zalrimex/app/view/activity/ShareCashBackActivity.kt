/*
 * Opens the share cash back screen without extras. It builds a new ShareCashBackViewModel, reports
 * page id 35, and leaves onViewAttached empty, so nothing is done to the view after the base class
 * attaches it.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.ShareCashBackViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class ShareCashBackActivity : BaseSensorsDataVModelActivity<ShareCashBackViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ShareCashBackActivity::class.java))
        }
    }


    override fun getSensorsDataPageId(): Int {
        return 35
    }

    override fun createViewModel(): ShareCashBackViewModel {
        return ShareCashBackViewModel()
    }

    override fun onViewAttached(viewModel: ShareCashBackViewModel?) {

    }

}
