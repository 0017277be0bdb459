package io.pritatec.viewmodel.helper.state

import io.pritatec.viewmodel.base.viewmodel.BaseLoadingVModel
import io.pritatec.vmodel.BaseViewModel

/**
 * Any getter may return null, and the attacher then adds no view for that state.
 */
interface StateViewModels {

    fun getEmptyVModel(): BaseViewModel<*>?

    fun getErrorVModel(): BaseViewModel<*>?

    fun getLoadingVModel(): BaseLoadingVModel<*>?

    fun getNetWorkErrorVModel(): BaseViewModel<*>?
}
