package io.pritatec.factory

import android.app.Activity
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference

/**
 * Runs one job with an outside SDK for an activity: each asService call asks createFactory for a
 * provider (a ServiceFactory) and takes a fresh service from it, releasing the one before. Results
 * sent to this object (sendResult) go to the current service, whose observer hands them to the
 * caller.
 */
abstract class ReleasableServiceFactory<Param, Result, ResultObservable, out Service : ResultEmitterService<Result, ResultObservable>, Provider : Any>
    : ReleasableFactory<Param, Service>, ResultEmitter<Result> {

    override var isRelease = false

    private var activityRef: WeakReference<Activity>? = null

    private var service: ResultEmitterService<Result, ResultObservable>? = null

    /**
     * The provider of this job's services for the activity and parameter.
     */
    protected abstract fun createFactory(activity: Activity, param: Param?): Provider

    /**
     * Runs before each service is made; a failure goes to onError.
     */
    protected open fun prepare() {
    }

    protected open fun onError(e: Exception) {
    }

    fun getActivityRef(): WeakReference<Activity>? = activityRef

    override fun asService(activity: Activity): Service = asService(activity, null)

    @Suppress("UNCHECKED_CAST")
    override fun asService(activity: Activity, params: Param?): Service {
        activityRef = WeakReference(activity)
        try {
            prepare()
        } catch (e: Exception) {
            onError(e)
        }
        service?.release()
        val provider = createFactory(activity, params) as ServiceFactory<*>
        val newService = provider.newService() as Service
        service = newService
        resetRelease()
        return newService
    }

    /**
     * The current service's emitter; null when there is none.
     */
    override var resultEmitter: Subject<Result>?
        get() = service?.resultEmitter
        set(value) {
            service?.resultEmitter = value
        }

    /**
     * A result with no service waiting for it is dropped.
     */
    override fun sendResult(result: Result) {
        if (service != null) {
            super<ResultEmitter>.sendResult(result)
        }
    }

    override fun release() {
        service?.release()
        service = null
        activityRef?.clear()
        activityRef = null
        super.release()
    }
}
