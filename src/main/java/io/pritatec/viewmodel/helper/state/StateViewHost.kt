/*
 * Extends StatefulView so that state switches also drive an optional LoadingView. Showing the
 * loading state starts it, while showing the empty, error or network-error view or hiding the
 * state layout stops it. Each override calls the default implementation first. When loadingView is
 * null the extra step is skipped.
 */
package io.pritatec.viewmodel.helper.state

import io.pritatec.state.StateDisplay
import io.pritatec.state.StatefulView
import io.pritatec.state.view.LoadingView

interface StateViewHost<T : StateDisplay> : StatefulView<T> {

    /**
     * 返回加载的Loading页面，如没有请返回null
     */
    val loadingView: LoadingView?

    override val stateHelper: T

    override fun hideLoadingView() {
        super.hideLoadingView()
    }

    override fun hideStateLayout() {
        super.hideStateLayout()
        loadingView?.onStopLoading()
    }

    override fun showContentView() {
        super.showContentView()
    }

    override fun showEmptyView() {
        super.showEmptyView()
        loadingView?.onStopLoading()
    }

    override fun showErrorView() {
        super.showErrorView()
        loadingView?.onStopLoading()
    }

    override fun showLoadingView() {
        super.showLoadingView()
        loadingView?.onStartLoading()
    }

    override fun showNetWorkErrorView() {
        super.showNetWorkErrorView()
        loadingView?.onStopLoading()
    }

    override fun showStateLayout() {
        super.showStateLayout()
    }
}
