/*
 * Shows shipment tracking. Once the view is bound, each TrackInfo is wrapped in a
 * WaybillNumberItem and bound into the root layout in list order. showWaybillNumberHint opens a
 * non-cancelable dialog with the waybill number hint.
 */
package com.zalrimex.app.viewmodel.view

import android.view.Gravity
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ViewWaybillNumberInfoBinding
import com.zalrimex.app.entity.LogisticsEntity
import com.zalrimex.app.item.WaybillNumberItem
import com.zalrimex.app.dialog.MessageDialog
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class LogisticsTrackVModel(private var trackInfo: List<LogisticsEntity.TrackInfo>) :
    BaseViewModel<BindingHolder<ViewWaybillNumberInfoBinding>>() {

    private fun bindTrackItems() {
        // An empty list binds nothing and leaves the root layout as inflated.
        for (info in trackInfo) {
            val trackItem = WaybillNumberItem(info)
            ViewPagerBinder.bind(viewInterface.binding.rootLayout, this, trackItem)
        }
    }

    fun showWaybillNumberHint() {
        val builder = MessageDialog.Builder(context)
        builder.setStyledMessage(getString(R.string.waybill_number_hint))
        builder.setGravity(Gravity.LEFT)
        builder.setConfirmText(R.string.str_know_it)
        builder.setThemeColor(LocalTheme.get().promotionColor)
        builder.setMessageColor(R.color.color_666666)
        builder.setConfirmAction {
            onHintConfirmed()
        }
        // Cancel is turned off; the confirm action calls onHintConfirmed, whose body is empty.
        builder.setCancelable(false)
        val dialog = builder.build()
        dialog.show()
    }

    private fun onHintConfirmed() {

    }

    override fun getItemLayoutId() = R.layout.view_waybill_number_info

    override fun onViewBound(view: View?) {
        bindTrackItems()
    }
}
