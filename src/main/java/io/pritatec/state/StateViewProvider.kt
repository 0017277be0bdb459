package io.pritatec.state

import android.view.View
import android.view.ViewGroup

/**
 * Supplies the view of each state (empty, error, loading, network error), attached to the state
 * layout; null means the state has no view.
 */
interface StateViewProvider {

    fun onAttachEmptyView(container: ViewGroup): View?

    fun onAttachErrorView(container: ViewGroup): View?

    fun onAttachLoadingView(container: ViewGroup): View?

    fun onAttachNetWorkErrorView(container: ViewGroup): View?
}
