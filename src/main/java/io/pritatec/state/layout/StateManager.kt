/*
 * Shows one state view at a time inside stateLayout, creating each view through the creator
 * registered under its key and caching it for reuse. showStateView makes the layout visible,
 * requires a creator, takes the cached view or attaches a new one, caches it, hides the other
 * cached views and then notifies listeners.
 */
package io.pritatec.state.layout

import android.view.View
import android.view.ViewGroup

import io.pritatec.log.Logger

/**
 * Keeps the state views of a state layout and shows one of them at a time.
 */
class StateManager(val stateLayout: ViewGroup) {

    /**
     * Keyed by stateKey, so registering another creator with the same key replaces the first,
     * though a view already cached for that key stays in use.
     */
    private val creators = HashMap<String, StateViewCreator>()
    /**
     * Holds the first non-null view obtained for each key, and later views for that key are
     * ignored.
     */
    private val stateViews = HashMap<String, View>()
    var listeners: List<StateLayoutListener> = ArrayList()

    fun registerCreator(creator: StateViewCreator?) {
        creator?.let {
            creators[creator.stateKey] = creator
        }
    }

    @Synchronized
    private fun cacheStateView(stateViewKey: String, view: View?) {
        if (!stateViews.containsKey(stateViewKey) && view != null) {
            stateViews[stateViewKey] = view
        }
    }

    private fun obtainStateView(stateViewKey: String): View? {
        var view = stateViews[stateViewKey]
        if (view == null) {
            // The non-null assertion relies on ensureCreatorExists having run first in
            // showStateView.
            view = creators[stateViewKey]!!
                .attachStateView(stateLayout)
            view?.visibility = View.VISIBLE
        }
        return view
    }

    fun hideLayout() {
        // Listeners hear nothing when the layout is already gone.
        if (stateLayout.visibility != View.GONE) {
            stateLayout.visibility = View.GONE
            notifyLayoutHidden()
        }
    }

    fun notifyLayoutHidden() {
        listeners.forEach {
            it.hideStateLayout(stateLayout)
        }
    }

    fun notifyLayoutShown() {
        listeners.forEach {
            it.showStateLayout(stateLayout)
        }
    }

    fun notifyStateViewShown(stateViewKey: String, view: View?) {
        listeners.forEach {
            it.showStateView(stateViewKey, view)
        }
    }

    fun showLayout() {
        if (stateLayout.visibility != View.VISIBLE) {
            stateLayout.visibility = View.VISIBLE
            notifyLayoutShown()
        }
    }

    private fun ensureCreatorExists(stateViewKey: String) {
        // Throws IllegalStateException when no creator is registered, so nothing after it in
        // showStateView runs.
        check(creators.containsKey(stateViewKey)) {
            Logger.e("The View for stateViewKey is null")
        }
    }

    private fun verifyViewCreated(stateViewKey: String, view: View?) {
        // A null view is only logged, so it is not cached, other views are still hidden and
        // listeners receive null.
        if (view == null) {
            Logger.e("Please add the IStateViewCreator corresponding to $stateViewKey")
        }
    }

    private fun showOnlyStateView(stateViewKey: String) {
        for (entry in stateViews) {
            if (entry.key == stateViewKey) {
                entry.value.visibility = View.VISIBLE
            } else if (entry.value.visibility != View.GONE) {
                entry.value.visibility = View.GONE
                listeners.forEach {
                    it.hideStateView(entry.key, entry.value)
                }
            }
        }
    }

    fun showStateView(stateViewKey: String) {
        showLayout()
        ensureCreatorExists(stateViewKey)
        val view = obtainStateView(stateViewKey)
        verifyViewCreated(stateViewKey, view)
        cacheStateView(stateViewKey, view)
        showOnlyStateView(stateViewKey)
        notifyStateViewShown(stateViewKey, view)
    }

    interface StateLayoutListener {
        fun showStateLayout(layout: ViewGroup)
        fun hideStateLayout(layout: ViewGroup)
        fun showStateView(stateViewKey: String, view: View?)
        fun hideStateView(stateViewKey: String, view: View?)
    }
}
