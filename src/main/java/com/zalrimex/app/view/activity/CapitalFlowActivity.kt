/*
 * Opens the capital flow screen without extras. The activity only supplies a new CapitalFlowPage
 * as its view model and returns 37 from getSensorsDataPageId.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.CapitalFlowPage
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class CapitalFlowActivity : BaseSensorsDataVModelActivity<CapitalFlowPage>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CapitalFlowActivity::class.java))
        }
    }

    override fun createViewModel(): CapitalFlowPage = CapitalFlowPage()

    override fun onViewAttached(viewModel: CapitalFlowPage?) {

    }

    override fun getSensorsDataPageId(): Int {
        return 37
    }

}
