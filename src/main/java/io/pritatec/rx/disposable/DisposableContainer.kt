/*
 * Contract for an object that owns disposables in a container of type T and releases them.
 */
package io.pritatec.rx.disposable

import io.reactivex.disposables.Disposable

interface DisposableContainer<T> {

    val disposableContainer: T

    fun addDisposable(disposable: Disposable)

    fun addDisposable(vararg disposables: Disposable)

    fun clearDisposable()

    fun removeDisposable(disposable: Disposable)

    fun removeDisposable(vararg disposables: Disposable)

    fun unRegister()
}
