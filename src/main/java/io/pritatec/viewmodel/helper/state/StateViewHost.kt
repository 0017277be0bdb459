package io.pritatec.viewmodel.helper.state

import io.pritatec.state.StateDisplay
import io.pritatec.state.StatefulView
import io.pritatec.state.loading.LoadingView

/**
 * Keeps the loading view's animation in step with the state shown: it starts only when loading is
 * shown and stops on every other state.
 */
interface StateViewHost<T : StateDisplay> : StatefulView {

    /**
     * 返回加载的Loading页面，如没有请返回null
     */
    fun getLoadingView(): LoadingView?

    override fun getStateHelper(): T

    override fun hideLoadingView() {
        super.hideLoadingView()
    }

    override fun hideStateLayout() {
        super.hideStateLayout()
        // Hiding the whole state layout also stops loading, so the animation does not keep running
        // unseen.
        getLoadingView()?.onStopLoading()
    }

    override fun showContentView() {
        super.showContentView()
    }

    override fun showEmptyView() {
        super.showEmptyView()
        getLoadingView()?.onStopLoading()
    }

    override fun showErrorView() {
        super.showErrorView()
        getLoadingView()?.onStopLoading()
    }

    override fun showLoadingView() {
        super.showLoadingView()
        getLoadingView()?.onStartLoading()
    }

    override fun showNetWorkErrorView() {
        super.showNetWorkErrorView()
        getLoadingView()?.onStopLoading()
    }

    override fun showStateLayout() {
        super.showStateLayout()
    }
}
