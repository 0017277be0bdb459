/*
 * State-view commands; showing content and hiding loading both default to hiding the state layout.
 */
package io.pritatec.state

interface StateActions{
    fun hideStateLayout()
    fun showLoadingView()

    fun showErrorView()
    fun showNetWorkErrorView()
    fun showContentView() {
        hideStateLayout()
    }
    fun showStateLayout()
    fun hideLoadingView() {
        hideStateLayout()
    }
}
