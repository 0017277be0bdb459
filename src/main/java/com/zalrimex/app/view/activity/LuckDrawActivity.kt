/*
 * Carries an activity id from start, through the Intent, into LuckDrawViewModel. The same id is
 * also returned as the subject id for page 75.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.LuckDrawViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class LuckDrawActivity : BaseSensorsDataVModelActivity<LuckDrawViewModel>() {

    companion object {
        fun start(context: Context, activityId: Int) {
            context.startActivity(Intent(context, LuckDrawActivity::class.java).apply {
                putExtra("activityId", activityId)
            })
        }
    }

    /**
     * Set in createViewModel. getSubjectId returns "0" if it runs before that, or if no
     * "activityId" extra was sent, because getIntExtra then falls back to 0.
     */
    private var activityId = 0
    override fun getSubjectId(): String {
        return "$activityId"
    }

    override fun getSensorsDataPageId(): Int = 75

    override fun createViewModel(): LuckDrawViewModel {
        activityId = intent.getIntExtra("activityId", 0)
        return LuckDrawViewModel(activityId)
    }

    override fun onViewAttached(viewModel: LuckDrawViewModel?) {

    }

}
