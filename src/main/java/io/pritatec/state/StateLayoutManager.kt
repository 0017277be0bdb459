/*
 * Drives a StateManager over a given layout. The constructor registers the four default creators
 * and the listeners. The show methods look views up by the keys "loading", "error",
 * "network_error" and "empty". Error handling forwards to an optional ErrorStateHandler.
 */
package io.pritatec.state

import android.view.ViewGroup
import io.pritatec.state.layout.StateManager

open class StateLayoutManager(stateLayout: ViewGroup,
                         private val stateView: StateViewProvider,
                         private val errorHandler: ErrorStateHandler? = null,
                         private vararg val stateVisibleListeners: StateManager.StateLayoutListener) : StateDisplay, ErrorStateHandler {


    val stateLayoutController = StateManager(stateLayout)

    private val defaultCreatorFactory = StateDefaultCreatorFactory(stateView)

    /**
     * initStates is open and runs in the constructor, so an override runs before the subclass's
     * own property initializers.
     */
    init {
        initStates()
    }

    open fun initStates() {

        // Replaces any listeners on the controller with the vararg ones; with none it is an empty
        // list.
        stateLayoutController.listeners = stateVisibleListeners.toList()
        // The argument is ignored; this creator registers under "empty".
        stateLayoutController.registerCreator(defaultCreatorFactory.newEmptyViewCreator("network_error"))
        stateLayoutController.registerCreator(defaultCreatorFactory.newErrorViewCreator("error"))
        stateLayoutController.registerCreator(defaultCreatorFactory.newLoadingViewCreator("loading"))
        stateLayoutController.registerCreator(defaultCreatorFactory.newNetWorkErrorViewCreator("network_error"))

    }


    override fun showLoadingView() {
        stateLayoutController.showStateView("loading")
    }
    override fun showErrorView() {
        stateLayoutController.showStateView("error")
    }

    override fun hideStateLayout() {
        stateLayoutController.hideLayout()
    }

    override fun showNetWorkErrorView() {
        stateLayoutController.showStateView("network_error")
    }

    override fun showEmptyView() {
        stateLayoutController.showStateView("empty")
    }
    override fun showStateLayout() {
        stateLayoutController.showLayout()
    }

    /**
     * Returns null when no errorHandler was given.
     */
    override fun onErrorHandlerFunc() = errorHandler?.onErrorHandlerFunc()

    override fun onErrorStateViewUpdate(error: Throwable?) {
        errorHandler?.onErrorStateViewUpdate(error)
    }
}
