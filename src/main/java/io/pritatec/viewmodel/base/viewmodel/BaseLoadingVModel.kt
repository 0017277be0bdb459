package io.pritatec.viewmodel.base.viewmodel

import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.state.view.LoadingView
import io.pritatec.vmodel.BaseViewModel

/**
 * A view model that can also serve as a LoadingView.
 */
abstract class BaseLoadingVModel<T : BindingHolder<*>> : BaseViewModel<T>(), LoadingView {

    /**
     * Colors the loading view's root, once it is bound.
     */
    override fun setBackgroundColor(color: Int) {
        rootView?.setBackgroundColor(color)
    }
}
