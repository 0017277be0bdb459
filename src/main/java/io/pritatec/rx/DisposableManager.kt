/*
 * Groups RxJava disposables in a CompositeDisposable that is created lazily and recreated after
 * unRegister. The container getter makes one on first use; clearDisposable clears and disposes it,
 * and unRegister also drops it so the next add starts a new container.
 */
package io.pritatec.rx

import io.pritatec.rx.disposable.DisposableContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableManager private constructor() : DisposableContainer<CompositeDisposable> {

    /**
     * Creates the composite on first read and caches it, so add and remove calls never see null.
     */
    override val disposableContainer: CompositeDisposable
        get() = compositeDisposable ?: CompositeDisposable().apply { compositeDisposable = this }

    private var compositeDisposable: CompositeDisposable? = null

    override fun addDisposable(disposable: Disposable) {
        disposableContainer.add(disposable)
    }

    override fun addDisposable(vararg disposables: Disposable) {
        disposableContainer.addAll(*disposables)
    }

    override fun clearDisposable() {
        // Returns early when no composite exists, so clearing never creates one.
        compositeDisposable ?: return
        disposableContainer.clear()
        // In RxJava, a disposed composite disposes anything added later, until unRegister nulls
        // it.
        disposableContainer.dispose()
    }

    override fun removeDisposable(disposable: Disposable) {
        // remove() disposes the item only if it was in the container; the next call runs either
        // way.
        disposableContainer.remove(disposable)
        RxUtils.disposeQuietly(disposable)
    }

    override fun removeDisposable(vararg disposables: Disposable) {
        for (disposable in disposables) {
            disposableContainer.remove(disposable)
            RxUtils.disposeQuietly(disposable)
        }
    }

    /**
     * unregister and release instance
     */
    override fun unRegister() {
        clearDisposable()
        compositeDisposable = null
    }

    companion object {
        @JvmStatic
        val instance: DisposableManager
            get() = DisposableManager()
    }
}
