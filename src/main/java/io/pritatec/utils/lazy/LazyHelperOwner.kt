/*
 * Marks a type that exposes a LazyLoader for callers to trigger.
 */
package io.pritatec.utils.lazy

interface LazyHelperOwner {
    val lazyHelper: LazyLoader
}
