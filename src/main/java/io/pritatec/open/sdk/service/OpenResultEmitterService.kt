/*
 * Base emitter type that OpenService requires of its services.
 */
package io.pritatec.open.sdk.service

import io.pritatec.factory.ResultEmitterService

abstract class OpenResultEmitterService<Result, ResultObservable> : ResultEmitterService<Result, ResultObservable>()
