/*
 * Factory for activity-bound operations whose results are OpenResult values; getActivityResult
 * gets a service for the activity and parameter through asService and returns that service's
 * emitResult observable.
 */
package io.pritatec.open.sdk.activity

import android.app.Activity
import io.pritatec.factory.ReleasableServiceFactory
import io.pritatec.open.sdk.result.OpenResult

abstract class OpenActivityService<Param, Result : OpenResult<*>, ResultObservable, out Service : OpenActivityResultEmitter<Result, ResultObservable>, Provider : Any> : ReleasableServiceFactory<Param, Result, ResultObservable, Service, Provider>() {
    open fun getActivityResult(activity: Activity, param: Param): ResultObservable {
        return asService(activity, param).emitResult()
    }
}
