/*
 * Holds the header text for the top of the withdrawal screen, possibly null, and returns it
 * unchanged from getHeaderText; binding does nothing else.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ConstraintBinding
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class WithdrawTopVModel(private var headerText: String?) :
    BaseViewModel<BindingHolder<ConstraintBinding>>() {

    fun getHeaderText() = headerText

    override fun getItemLayoutId() = R.layout.view_withdraw_top

    override fun onViewBound(view: View?) {
        //ignore
    }
}
