/*
 * Gives a view model swappable loading, error, network-error and empty views inside a container
 * that the subclass supplies, each state being its own view model. The state manager and all state
 * models are created lazily, and the hint models take their text from string resources. On
 * binding, the loading view shows first, then variables are bound, then onViewAttached runs.
 */
package io.pritatec.viewmodel.base.viewmodel

import android.view.ViewGroup
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.state.StateLayoutManager
import io.pritatec.state.view.LoadingView
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.common.StateHintViewModel
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter
import io.pritatec.viewmodel.helper.state.StateViewAttacher
import io.pritatec.viewmodel.helper.state.StateViewHost
import io.pritatec.viewmodel.helper.state.StateViewModels
import io.pritatec.vmodel.BaseViewModel

/**
 * 统一管理加载中、空布局、错误提示等状态.
 * <p>
 * 1. 支持使用自定义的布局状态.
 * 2. 有关布局替换的, 请使用 [StateLayoutManager].
 * 3. 本篇是结合 [StateLayoutManager] 和 [BaseViewModel] 来进行统一管理复用.
 */
abstract class BaseSupportStateViewModel<T : BindingHolder<*>> : BaseViewModel<T>(), StateViewHost<StateLayoutManager>, StateViewModels {

    /**
     * Created on first access, so stateContainer must be available by then.
     */
    override val stateHelper: StateLayoutManager by lazy { StateLayoutManager(stateContainer, StateViewAttacher(this, this)) }

    abstract val stateContainer: ViewGroup

    override val loadingVModel: BaseLoadingVModel<*>? by lazy<BaseLoadingVModel<*>> { MaterialLoadMoreFooter() }

    override val errorVModel: BaseViewModel<*>? by lazy { StateHintViewModel(getString(R.string.str_error)) }

    override val netWorkErrorVModel: BaseViewModel<*>? by lazy { StateHintViewModel(getString(R.string.str_network_error)) }

    override val emptyVModel: BaseViewModel<*>? by lazy { StateHintViewModel(getString(R.string.str_empty)) }

    /**
     * Same instance as loadingVModel, which the footer model provides.
     */
    override val loadingView: LoadingView? by lazy { loadingVModel }

    override fun bindVariables() {
        showLoadingView()
        super.bindVariables()
        onViewAttached()
    }

    /**
     * Runs once the view model is bound, before onViewBound.
     */
    open fun onViewAttached() {
    }
}
