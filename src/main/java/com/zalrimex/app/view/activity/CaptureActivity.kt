/*
 * Hosts the QR scan page. It swaps the base app bar setup for a translucent status bar and keeps
 * the screen on once the view is attached, so the display does not dim while scanning.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import com.zalrimex.app.page.QrScanPage
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity
import io.pritatec.utils.util.StatusBarUtils

class CaptureActivity : BaseSensorsDataVModelActivity<QrScanPage>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CaptureActivity::class.java))
        }
    }

    /**
     * super is not called, so the base body does not run; only the status bar is made translucent.
     */
    override fun initAppBarConfig() {
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun getSensorsDataPageId(): Int {
        return 0
    }

    override fun createViewModel(): QrScanPage = QrScanPage()

    override fun onViewAttached(viewModel: QrScanPage?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
