/*
 * Creates Releasable services from an Activity, with or without parameters, and tracks its own
 * release flag; resetRelease clears that flag.
 */
package io.pritatec.factory

import android.app.Activity

interface ReleasableFactory<Param, out Service : Releasable> {

    fun asService(activity: Activity): Service

    fun asService(activity: Activity, params: Param?): Service

    var isRelease: Boolean

    fun release() {
        if (isRelease) {
            return
        }
        isRelease = true
    }

    fun resetRelease() {
        isRelease = false
    }
}
