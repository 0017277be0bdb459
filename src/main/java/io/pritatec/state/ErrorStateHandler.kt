/*
 * Contract for supplying an optional error callback and updating views on errors.
 */
package io.pritatec.state

interface ErrorStateHandler {

    fun onErrorHandlerFunc(): ((Throwable) -> Unit)?

    fun bindStateViewErrorHandler() = onErrorHandlerFunc()

    fun onErrorStateViewUpdate(error: Throwable?)
}
