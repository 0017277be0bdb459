/*
 * Paged recycler view model that also owns a lazy-load helper; the LazyLoader is created on first
 * access from this model, which implements the lazy-load callback.
 */
package io.pritatec.viewmodel.base.viewmodel

import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.lazy.LazyHelperOwner
import io.pritatec.utils.lazy.LazyLoadCallback
import io.pritatec.utils.lazy.LazyLoader
import io.pritatec.viewmodel.binding.HFSRecyclerBinding

abstract class BaseLazyHFSRecyclerVModel<T : BindingHolder<HFSRecyclerBinding>> : BasePageHFSRecyclerVModel<T>(),
    LazyHelperOwner, LazyLoadCallback {

    override val lazyHelper: LazyLoader by lazy { LazyLoader(this) }
}
