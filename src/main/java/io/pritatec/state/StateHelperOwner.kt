/*
 * Forwards state commands to stateHelper. showContentView and hideLoadingView keep the
 * StateActions defaults, which call this hideStateLayout, so they still reach the helper.
 */
package io.pritatec.state

interface StateHelperOwner <out T : StateActions> : StateActions{
    val stateHelper : T

    override fun showErrorView() {
        stateHelper.showErrorView()
    }

    override fun hideStateLayout() {
        stateHelper.hideStateLayout()
    }

    override fun showNetWorkErrorView() {
        stateHelper.showNetWorkErrorView()
    }
    override fun showStateLayout() {
        stateHelper.showStateLayout()
    }
    override fun showLoadingView() {
        stateHelper.showLoadingView()
    }

}
