/*
 * Supplies the optional view model for each page state; null means no view for that state.
 */
package io.pritatec.viewmodel.helper.state

import io.pritatec.viewmodel.base.viewmodel.BaseLoadingVModel
import io.pritatec.vmodel.BaseViewModel

interface StateViewModels {

    val emptyVModel: BaseViewModel<*>?

    val errorVModel: BaseViewModel<*>?

    val loadingVModel: BaseLoadingVModel<*>?

    val netWorkErrorVModel: BaseViewModel<*>?
}
