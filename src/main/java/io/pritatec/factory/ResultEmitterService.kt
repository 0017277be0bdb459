package io.pritatec.factory

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class ResultEmitterService : Releasable {

    override var isRelease = false

    /**
     * Serialized so calls from different threads reach subscribers one at a time. Subscribers miss
     * results sent before they subscribed.
     */
    open val resultSubject: Subject<Any> by lazy {
        PublishSubject.create<Any>().toSerialized()
    }

    open val resultObserver: Observable<Any> by lazy {
        // Hidden so consumers can observe but cannot emit.
        resultSubject.hide()
    }
}
