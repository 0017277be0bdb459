/*
 * Factory whose services must be OpenResultEmitterService instances that share its result and
 * observable types.
 */
package io.pritatec.open.sdk.service

import io.pritatec.factory.ReleasableServiceFactory

abstract class OpenService<Param, Result, ResultObservable, out Service : OpenResultEmitterService<Result, ResultObservable>, Provider : Any> : ReleasableServiceFactory<Param, Result, ResultObservable, Service, Provider>()
