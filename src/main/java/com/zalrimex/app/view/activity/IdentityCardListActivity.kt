/*
 * Opens the identity card list screen without extras. It builds a new IdentityCardListViewModel
 * each time the base class asks for one, returns page id 0, and leaves the view-attached hook
 * empty.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.IdentityCardListViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class IdentityCardListActivity : BaseSensorsDataVModelActivity<IdentityCardListViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IdentityCardListActivity::class.java))
        }
    }

    override fun getSensorsDataPageId(): Int {
        return 0
    }

    override fun createViewModel(): IdentityCardListViewModel = IdentityCardListViewModel()

    override fun onViewAttached(viewModel: IdentityCardListViewModel?) {

    }

}
