/*
 * Base view model whose holder is a recycler binding holder for the data binding type T.
 */
package io.pritatec.viewmodel.base.viewmodel

import androidx.databinding.ViewDataBinding
import io.pritatec.library.binding.holder.RecyclerBindingHolder
import io.pritatec.vmodel.BaseViewModel

abstract class BaseRecyclerBindingVModel<T : ViewDataBinding> : BaseViewModel<RecyclerBindingHolder<T>>()
