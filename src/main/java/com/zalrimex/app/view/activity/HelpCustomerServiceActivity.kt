/*
 * Launches the help and customer service screen without extras. HelpServiceFragment acts as this
 * activity's view model type, a new one is built on request, and page id 33 is reported.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.HelpServiceFragment
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class HelpCustomerServiceActivity : BaseSensorsDataVModelActivity<HelpServiceFragment>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCustomerServiceActivity::class.java))
        }
    }

    override fun getSensorsDataPageId(): Int = 33

    override fun createViewModel(): HelpServiceFragment = HelpServiceFragment()

    override fun onViewAttached(viewModel: HelpServiceFragment?) {

    }

}
