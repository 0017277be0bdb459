package io.pritatec.state.listener

import io.pritatec.utils.core.ResourceHelper

/**
 * Told when loading starts and stops.
 */
interface LoadingStateListener {

    fun onStartLoading()

    fun onStopLoading()

    /**
     * The color value of a color resource.
     */
    fun resolveColor(colorRes: Int): Int = ResourceHelper.getColor(colorRes)
}
