/*
 * Runs lazyLoadData at most once per instance, while lazyLoadBefore and lazyLoadAfter run on every
 * call to load.
 */
package io.pritatec.utils.lazy

class LazyLoader(load: LazyLoadCallback) {
    private var callback: LazyLoadCallback = load
    private var loaded = false

    fun load() {
        callback.lazyLoadBefore()
        if (!loaded) {
            loaded = true
            callback.lazyLoadData()
        }
        callback.lazyLoadAfter()
    }
}
