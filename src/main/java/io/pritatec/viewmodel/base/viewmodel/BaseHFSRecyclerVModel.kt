/*
 * Base for recycler view models built on HFSRecyclerViewModel, with holders bound to
 * HFSRecyclerBinding.
 */
package io.pritatec.viewmodel.base.viewmodel

import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel

abstract class BaseHFSRecyclerVModel<T : BindingHolder<HFSRecyclerBinding>> : HFSRecyclerViewModel<T>()
