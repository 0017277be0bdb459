/*
 * Supplies the four default state view creators, and each one forwards the state layout to the
 * matching attach method on StateViewProvider. Each creator comes from the interface's
 * newStateViewCreator, so the provider method runs each time the creator attaches its view.
 */
package io.pritatec.state

import io.pritatec.state.layout.StateViewCreator

/**
 * Ignores the stateKey argument; each creator uses a fixed key matching the strings
 * StateLayoutManager passes to showStateView.
 */
class StateDefaultCreatorFactory(private val stateViewProvider: StateViewProvider) : StateViewCreatorFactory {

    override fun newEmptyViewCreator(stateKey: String): StateViewCreator {
        return newStateViewCreator("empty") { stateViewProvider.onAttachEmptyView(it) }
    }

    override fun newErrorViewCreator(stateKey: String): StateViewCreator {
        return newStateViewCreator("error") { stateViewProvider.onAttachErrorView(it) }
    }

    override fun newLoadingViewCreator(stateKey: String): StateViewCreator {
        return newStateViewCreator("loading") { stateViewProvider.onAttachLoadingView(it) }
    }

    override fun newNetWorkErrorViewCreator(stateKey: String): StateViewCreator {
        // The key "network_error" must equal the string StateLayoutManager passes for
        // showNetWorkErrorView.
        return newStateViewCreator("network_error") { stateViewProvider.onAttachNetWorkErrorView(it) }
    }
}
