/*
 * Sends one result through an implementer-supplied subject and then completes that subject.
 */
package io.pritatec.factory

import io.reactivex.subjects.Subject

interface ResultEmitter<T> {

    fun sendResult(result: T) {
        if (resultEmitter == null) {
            throw RuntimeException(this.javaClass.simpleName + " resultEmitter cannot be null!!!")
        }
        // A null result throws a NullPointerException; once the subject is complete, later results
        // are not delivered.
        resultEmitter!!.onNext(result!!)
        resultEmitter!!.onComplete()
    }

    var resultEmitter: Subject<T>?
}
