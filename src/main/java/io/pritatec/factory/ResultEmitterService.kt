/*
 * Combines a release flag with a lazily created serialized PublishSubject; results are emitted
 * into it and read through resultObserver, its hidden read-only view.
 */
package io.pritatec.factory

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class ResultEmitterService<Result, ResultObservable> : Releasable, ResultEmitter<Result> {

    override var isRelease = false

    /**
     * If another subject is assigned to resultEmitter, results go there instead and do not reach
     * resultObserver.
     */
    open val resultSubject: Subject<Result> by lazy {
        PublishSubject.create<Result>().toSerialized()
    }

    open val resultObserver: Observable<Result> by lazy {
        resultSubject.hide()
    }

    /**
     * Results go to this service's own subject.
     */
    override var resultEmitter: Subject<Result>? = null
        get() = field ?: resultSubject
}
