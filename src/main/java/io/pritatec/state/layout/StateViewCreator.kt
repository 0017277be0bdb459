package io.pritatec.state.layout

import android.view.View
import android.view.ViewGroup

/**
 * Creates the view of one state, known by its key, inside the state layout.
 */
interface StateViewCreator {

    val stateKey: String

    fun attachStateView(stateLayout: ViewGroup): View?
}
