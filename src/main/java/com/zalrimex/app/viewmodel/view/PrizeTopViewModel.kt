/*
 * Shows the header of a prize list along with an entry into the latest lucky-draw activity.
 * hasActivity turns on only when the award's activity id is above zero.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.databinding.ObservableBoolean
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ImageActionBaseBinding as PrizeTopBinding
import com.zalrimex.app.entity.AwardModel
import com.zalrimex.app.view.activity.LuckDrawActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class PrizeTopViewModel(val award: AwardModel) : BaseViewModel<BindingHolder<PrizeTopBinding>>() {

    val hasActivity = ObservableBoolean(false)

    override fun onViewBound(view: View?) {

        // Set both ways on every bind, so a reused view drops a stale true value.
        if (award.latest_activity_id > 0)
            hasActivity.set(true)
        else
            hasActivity.set(false)

    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_my_prize_top
    }

    /**
     * Passes the award's id as it stands to LuckDrawActivity.
     */
    fun openActivity(){
        LuckDrawActivity.start(context, award.latest_activity_id)
    }

}
