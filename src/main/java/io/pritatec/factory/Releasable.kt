/*
 * Provides a release flag whose default release sets it and returns early once it is set.
 */
package io.pritatec.factory

interface Releasable {

    var isRelease: Boolean

    fun release() {
        if (isRelease) {
            return
        }
        isRelease = true
    }
}
