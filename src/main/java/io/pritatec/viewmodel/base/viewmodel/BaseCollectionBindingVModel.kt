/*
 * Base view model tied to a collection binding holder that wraps the data binding type T.
 */
package io.pritatec.viewmodel.base.viewmodel

import androidx.databinding.ViewDataBinding
import io.pritatec.library.binding.holder.CollectionBindingHolder
import io.pritatec.vmodel.BaseViewModel

abstract class BaseCollectionBindingVModel<T : ViewDataBinding> : BaseViewModel<CollectionBindingHolder<T>>()
