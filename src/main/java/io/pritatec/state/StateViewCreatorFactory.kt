/*
 * Builds the StateViewCreator objects that StateManager registers. Each creator pairs a key with a
 * block, and the block runs each time the creator attaches its view to the layout.
 */
package io.pritatec.state

import android.view.View
import android.view.ViewGroup
import io.pritatec.state.layout.StateViewCreator

interface StateViewCreatorFactory {

    /**
     * A null result from block means the creator supplied no view.
     */
    fun newStateViewCreator(stateKey: String, block: (stateLayout: ViewGroup) -> View?) : StateViewCreator {
        return object : StateViewCreator{
            override val stateKey: String
                get() = stateKey

            override fun attachStateView(stateLayout: ViewGroup): View? {
                return block.invoke(stateLayout)
            }
        }
    }

    fun newErrorViewCreator(stateKey: String) : StateViewCreator

    fun newLoadingViewCreator(stateKey: String) : StateViewCreator

    fun newEmptyViewCreator(stateKey: String) : StateViewCreator

    fun newNetWorkErrorViewCreator(stateKey: String) : StateViewCreator
}
