/*
 * Hooks for LazyLoader; the before and after hooks default to doing nothing.
 */
package io.pritatec.utils.lazy

interface LazyLoadCallback {
    fun lazyLoadData()
    fun lazyLoadBefore() {}
    fun lazyLoadAfter() {}
}
