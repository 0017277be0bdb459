/*
 * Base view model for a screen with a header container, a footer container and a vertical list
 * between them, plus switching between empty and content states. On attach it sets the background,
 * passes the header and footer containers to their hooks, then sets up the list. The list view
 * model, its RecyclerView and its adapter are built lazily on first use and shared. refreshState
 * picks the state from the adapter's item count.
 */
package io.pritatec.viewmodel.common.base

import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.log.Logger
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.base.viewmodel.BaseSupportStateViewModel
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.adapter.ItemAdapter
import io.pritatec.vmodel.adapter.callback.impl.AdapterCallback

/**
 * Class HFRViewModel has head view, foot view and recycler view
 *
 */
abstract class BaseHFRViewModel<B : ViewDataBinding, T : BindingHolder<B>> : BaseSupportStateViewModel<T>() {

    open fun getBackgroundColorRes(): Int = R.color.transparent
    /**
     * Lazily false, so the scrollbar is hidden unless a subclass overrides this.
     */
    open val isScrollbarVisible by lazy { false }

    abstract fun getRecyclerBinding(): ViewDataBinding

    /**
     * Starts true, so loading shows until setLoadingVisible(false) is called; the setter is
     * private, so bindings keep one instance.
     */
    var loadingVisible = ObservableBoolean(true)
        private set
    var refreshEnabled = ObservableBoolean(false)
        private set
    var footerVisible = ObservableBoolean(false)
        private set

    fun setLoadingVisible(shouldShow: Boolean) {
        loadingVisible.set(shouldShow)
    }

    /**
     * Returns early when detached; otherwise an adapter with zero items shows the empty view and
     * any other count shows content, then all rows are redrawn.
     */
    open fun refreshState() {
        if (!isAttached) {
            Logger.d("call: View Model Detached")
            return
        }

        if (adapter.size() == 0) {
            showEmptyView()
        } else {
            showContentView()
        }

        adapter.notifyDataSetChanged()
    }

    override fun onViewAttached() {
        // Steps run in this order: background, header hook, footer hook, then list setup.
        super.onViewAttached()
        rootView.setBackgroundResource(getBackgroundColorRes())
        getHeaderView().also(::initHeader)
        getFooterView().also(::initFooter)
        initViews()
    }

    abstract fun createStateLayout(): ViewGroup

    /**
     * Built once, on first access, through createStateLayout.
     */
    override val stateContainer: ViewGroup by lazy { createStateLayout() }

    protected open fun initViews() {
        initRecyclerView()
    }

    /**
     * Binds the recycler into its part of the layout and sets it up.
     */
    protected open fun initRecyclerView() {
        ViewPagerBinder.bind(getRecyclerBinding(), this, recyclerVModel)
        adapter.setCallback(AdapterCallback(this@BaseHFRViewModel, null))
        setupItemAnimator()
        // A scrollbar size of zero hides the bar.
        if (!isScrollbarVisible) recyclerView.setScrollBarSize(0)
    }

    protected open fun setupItemAnimator() {
        // Requires an item animator; all four animation kinds last 300 ms.
        recyclerView.itemAnimator!!.apply {
            val duration = 300L
            addDuration = duration
            changeDuration = duration
            moveDuration = duration
            removeDuration = duration
        }
    }

    protected open fun createRecyclerVModel(): RecyclerViewModel<BaseViewModel<*>, ViewDataBinding> {
        return RecyclerViewModel.linerLayout<BaseViewModel<*>, ViewDataBinding>(context, LinearLayoutManager.VERTICAL).apply {
            isOverScroll(false)
            setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    open fun initHeader(container: ViewGroup) {}

    abstract fun getHeaderView(): ViewGroup

    open fun initFooter(container: ViewGroup) {
        // Do nothing
    }

    abstract fun getFooterView(): ViewGroup

    /**
     * Created on first access; recyclerView and adapter are read from this same instance.
     */
    val recyclerVModel: RecyclerViewModel<BaseViewModel<*>, ViewDataBinding> by lazy {
        createRecyclerVModel()
    }

    val recyclerView: RecyclerView by lazy {
        recyclerVModel.recyclerView
    }

    val adapter: ItemAdapter<ViewDataBinding> by lazy {
        recyclerVModel.adapter
    }


}
