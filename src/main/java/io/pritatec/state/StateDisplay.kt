/*
 * Adds the empty view to StateActions.
 */
package io.pritatec.state

interface StateDisplay : StateActions{
    fun showEmptyView()
}
