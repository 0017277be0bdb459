/*
 * Declares a single method that returns a Releasable service of type T.
 */
package io.pritatec.factory

interface ServiceFactory<T : Releasable> {
    fun newService(): T
}
