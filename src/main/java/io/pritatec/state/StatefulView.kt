/*
 * Adds empty-view delegation to stateHelper on top of StateHelperOwner.
 */
package io.pritatec.state

interface StatefulView<out T: StateDisplay> : StateHelperOwner<T>, StateDisplay {

    override fun showEmptyView() {
        stateHelper.showEmptyView()
    }
}
