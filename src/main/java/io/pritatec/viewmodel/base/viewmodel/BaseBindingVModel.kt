/*
 * Base view model whose holder is a layout binding holder for the data binding type T.
 */
package io.pritatec.viewmodel.base.viewmodel

import androidx.databinding.ViewDataBinding
import io.pritatec.library.binding.holder.LayoutBindingHolder
import io.pritatec.vmodel.BaseViewModel

abstract class BaseBindingVModel<T : ViewDataBinding> : BaseViewModel<LayoutBindingHolder<T>>()
