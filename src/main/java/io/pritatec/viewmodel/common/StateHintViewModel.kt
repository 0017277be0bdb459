/*
 * A view model that inflates the page-state layout and exposes the hint string passed to its
 * constructor; binding its view does no extra work.
 */
package io.pritatec.viewmodel.common

import android.view.View
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.binding.StateHintBinding
import io.pritatec.vmodel.BaseViewModel

/**
 * 状态文字提示ViewModel
 *
 */
class StateHintViewModel(private var stateHint: String) : BaseViewModel<BindingHolder<StateHintBinding>>() {
    override fun getItemLayoutId(): Int {
        return R.layout.include_page_state
    }

    fun getStateHint(): String {
        return stateHint
    }

    override fun onViewBound(view: View?) {
    }
}
