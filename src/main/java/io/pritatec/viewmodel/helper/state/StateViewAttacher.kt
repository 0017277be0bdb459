/*
 * Implements StateViewProvider by binding the view model supplied for each page state (empty,
 * error, loading, network error) into the given container under the parent view model, and
 * returning the bound root view. When the StateViewModels source has no view model for a state,
 * the matching method returns null and no view is attached for it.
 */
package io.pritatec.viewmodel.helper.state

import android.view.View
import android.view.ViewGroup
import io.pritatec.state.StateViewProvider
import io.pritatec.viewmodel.base.viewmodel.BaseLoadingVModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

/**
 * 页面内容的loading，error等状态界面
 *
 */
open class StateViewAttacher(private var parentVModel: BaseViewModel<*>, private var vModelCreator: StateViewModels) : StateViewProvider {

    /**
     * ViewPagerBinder binds the child view model into the container with parentVModel as its
     * parent; only the resulting root view is returned.
     */
    private fun bindView(container: ViewGroup, viewModel: BaseViewModel<*>): View {
        return ViewPagerBinder.bind(container, parentVModel, viewModel).rootView
    }

    override fun onAttachEmptyView(container: ViewGroup): View? {
        if (vModelCreator.emptyVModel == null) {
            return null
        }
        val vmodel: BaseViewModel<*> = vModelCreator.emptyVModel!!
        return bindView(container, vmodel)
    }

    override fun onAttachErrorView(container: ViewGroup): View? {
        if (vModelCreator.errorVModel == null) {
            return null
        }
        val vmodel: BaseViewModel<*> = vModelCreator.errorVModel!!
        return bindView(container, vmodel)
    }

    /**
     * Loading uses the same binder call directly, with a BaseLoadingVModel in place of a plain
     * view model.
     */
    override fun onAttachLoadingView(container: ViewGroup): View? {
        if (vModelCreator.loadingVModel == null) {
            return null
        }
        val vmodel: BaseLoadingVModel<*> = vModelCreator.loadingVModel!!
        return ViewPagerBinder.bind(container, parentVModel, vmodel).rootView
    }

    override fun onAttachNetWorkErrorView(container: ViewGroup): View? {
        if (vModelCreator.netWorkErrorVModel == null) {
            return null
        }
        val vmodel: BaseViewModel<*> = vModelCreator.netWorkErrorVModel!!
        return bindView(container, vmodel)
    }


}
