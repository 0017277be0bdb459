package io.pritatec.state.view

/**
 * A view that shows loading: it animates between onStartLoading and onStopLoading.
 */
interface LoadingView {

    fun onStartLoading()

    fun onStopLoading()

    fun setBackgroundColor(color: Int)
}
