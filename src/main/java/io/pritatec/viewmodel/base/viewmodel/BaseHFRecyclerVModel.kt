/*
 * Base for recycler view models built on HFRecyclerViewModel, whose holder is bound to a
 * RecyclerLayoutBinding.
 */
package io.pritatec.viewmodel.base.viewmodel

import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.binding.RecyclerLayoutBinding
import io.pritatec.viewmodel.common.HFRecyclerViewModel

abstract class BaseHFRecyclerVModel<T : BindingHolder<RecyclerLayoutBinding>> : HFRecyclerViewModel<T>()
