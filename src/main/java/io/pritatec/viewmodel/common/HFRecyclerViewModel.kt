/*
 * Supplies the base header/footer/recycler view model with its slots, all taken from
 * RecyclerLayoutBinding: the header and footer LinearLayouts, the FrameLayout returned as the
 * state layout, the included recycler binding, and the layout resource to inflate. Each view is
 * read lazily through viewInterface.binding, so these getters may be called only once the binding
 * exists.
 */
package io.pritatec.viewmodel.common

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.binding.HeaderViewModel
import io.pritatec.viewmodel.binding.RecyclerLayoutBinding
import io.pritatec.viewmodel.common.base.BaseHFRViewModel

/**
 * 带静止的RecyclerView
 *
 */
abstract class HFRecyclerViewModel<T : BindingHolder<RecyclerLayoutBinding>> : BaseHFRViewModel<RecyclerLayoutBinding, T>() {

    /**
     * Lazy, so the binding is looked up on first access and the same view is returned afterwards.
     */
    private val headerContainer: LinearLayout by lazy { viewInterface.binding.headerLayout }
    private val footerContainer: LinearLayout by lazy { viewInterface.binding.footerLayout }
    private val statusContainer: FrameLayout by lazy { viewInterface.binding.contentFrame }
    private val recyclerRootView: HeaderViewModel by lazy { viewInterface.binding.recyclerInclude }


    override fun getFooterView(): ViewGroup = footerContainer

    override fun getHeaderView(): ViewGroup = headerContainer

    override fun getRecyclerBinding(): ViewDataBinding = recyclerRootView

    override fun createStateLayout(): ViewGroup = statusContainer

    override fun getItemLayoutId(): Int = R.layout.include_hf_recycler
}
