/*
 * Shows prizes for an activity id passed in the Intent. The same id decides which page id is
 * reported to the base class.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.page.MyPrizeViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class MyPrizeActivity : BaseSensorsDataVModelActivity<MyPrizeViewModel>() {

    companion object {
        fun start(context: Context, activityId: Int) {
            context.startActivity(Intent(context, MyPrizeActivity::class.java).apply {
                putExtra("activityId", activityId)
            })
        }
    }

    private var activityId: Int = 0

    /**
     * Depends on createViewModel having stored activityId. An id of 0, the default when no extra
     * was sent, gives 77, and any other id, such as 5, gives 76. If this runs before
     * createViewModel, it gives 77.
     */
    override fun getSensorsDataPageId(): Int {
        return if (activityId == 0) {
            77
        } else {
            76
        }
    }

    override fun createViewModel(): MyPrizeViewModel {
        activityId = intent.getIntExtra("activityId", 0)
        return MyPrizeViewModel(activityId)
    }

    override fun onViewAttached(viewModel: MyPrizeViewModel?) {

    }

}
