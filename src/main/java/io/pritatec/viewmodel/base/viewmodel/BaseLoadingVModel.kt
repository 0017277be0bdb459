package io.pritatec.viewmodel.base.viewmodel

import io.pritatec.library.binding.holder.BindingHolder
import io.pritatec.state.view.LoadingView
import io.pritatec.vmodel.BaseViewModel

/**
 * A view model that can also serve as a LoadingView.
 */
abstract class BaseLoadingVModel<T : BindingHolder<*>> : BaseViewModel<T>(), LoadingView
