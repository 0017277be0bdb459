/*
 * Shows the result for a scanned string. start stores the text under "scanResult", and
 * createViewModel reads it back and hands it to ScanResultViewModel.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.ScanResultViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class ScanSearchResultActivity : BaseSensorsDataVModelActivity<ScanResultViewModel>() {

    companion object {
        fun start(context: Context, scanResult: String) {
            context.startActivity(Intent(context, ScanSearchResultActivity::class.java)
                    .apply {
                        putExtra("scanResult", scanResult)
                    })
        }
    }

    override fun getSensorsDataPageId(): Int {
        return 0
    }

    override fun createViewModel(): ScanResultViewModel {
        // getStringExtra returns null when the extra is absent. That null goes to the view model
        // unchanged, since no template wraps it here.
        val scanResult = intent.getStringExtra("scanResult")
        return ScanResultViewModel(scanResult)
    }

    override fun onViewAttached(viewModel: ScanResultViewModel?) {

    }

}
