/*
 * Emitter whose emitResult supplies the observable that OpenActivityService.getActivityResult
 * hands back.
 */
package io.pritatec.open.sdk.activity

import io.pritatec.factory.ResultEmitterService

abstract class OpenActivityResultEmitter<Result, ResultObservable> : ResultEmitterService<Result, ResultObservable>() {
    abstract fun emitResult(): ResultObservable
}
