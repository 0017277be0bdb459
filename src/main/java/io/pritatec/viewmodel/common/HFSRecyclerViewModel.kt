/*
 * Extends the base header/footer/recycler view model with a pull-to-refresh layout from
 * HFSRecyclerBinding, plus a title bar, a top image and an observable enabled flag. bindVariables
 * runs the base binding first, then configures the refresh layout and registers this class as its
 * refresh and load-more listener. Load-more is forwarded to RecyclerUtils with the recycler view,
 * while refresh does nothing unless a subclass overrides it. The enable setters and refreshState
 * act only while the view model is attached, so calls made while detached are dropped rather than
 * deferred.
 */
package io.pritatec.viewmodel.common

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.library.ui.widget.refresh.SmartRefreshInitializer
import io.pritatec.library.ui.widget.refresh.WrapSmartRefreshLayout
import io.pritatec.log.Logger
import io.pritatec.utils.util.RecyclerUtils
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.base.BaseHFRViewModel

abstract class HFSRecyclerViewModel<T : BindingHolder<HFSRecyclerBinding>> : BaseHFRViewModel<HFSRecyclerBinding, T>(), OnRefreshLoadMoreListener, SmartRefreshInitializer {

    /**
     * The header slot maps to rightLayout and the footer slot to leftLayout.
     */
    private val headerContainer: LinearLayout by lazy { viewInterface.binding.rightLayout }
    private val footerContainer: LinearLayout by lazy { viewInterface.binding.leftLayout }
    private val statusContainer: FrameLayout by lazy { viewInterface.binding.frameLayout }
    private val recyclerRootView: ViewDataBinding  by lazy { viewInterface.binding.headerInclude }
    val smartRefreshLayout: WrapSmartRefreshLayout by lazy { viewInterface.binding.refreshLayout }
    private val headerRecommendTitle: ConstraintLayout by lazy { viewInterface.binding.constraintRoot }
    private val ivTop : ImageView by lazy { viewInterface.binding.imageView }
    /**
     * Starts true and keeps that value until setEnabledState is called while attached; the object
     * is exposed as is so observers see later changes.
     */
    private var enabledState: ObservableBoolean = ObservableBoolean(true)


    override fun getFooterView(): ViewGroup = footerContainer

    override fun getHeaderView(): ViewGroup = headerContainer

    fun getTitleBar(): ViewGroup = headerRecommendTitle

    fun getTopImageView() : ImageView = ivTop

    override fun getRecyclerBinding(): ViewDataBinding = recyclerRootView

    override fun createStateLayout(): ViewGroup = statusContainer


    fun getEnabledState(): ObservableBoolean {
        return enabledState
    }

    /**
     * While detached the request is ignored, so the value set later by initSmartRefresh or an
     * earlier call stays in effect.
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        if (isAttached) {
            smartRefreshLayout.setEnableLoadMore(enabled)
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        if (isAttached) {
            smartRefreshLayout.setEnableRefresh(enabled)
        }
    }

    fun setEnabledState(enabled: Boolean) {
        if (isAttached) {
            enabledState.set(enabled)

        }
    }

    /**
     * 刷新状态的操作
     */
    override fun refreshState() {
        // When detached this returns before super.refreshState, so the base state handling is
        // skipped as well.
        if (!isAttached) {
            Logger.d("call: View Model Detached")
            return
        }
        // Both finish calls are made because either a refresh or a load-more may be pending; the
        // call for the idle one has nothing to finish.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        super.refreshState()
    }

    override fun getItemLayoutId(): Int = R.layout.include_hf_swipe_recycler

    /**
     * Enables refresh and automatic load-more, but not while the content does not fill the list,
     * and turns off overscroll drag and bounce.
     */
    override fun initSmartRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Left empty; a refresh gesture only has an effect if a subclass overrides this.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        RecyclerUtils.loadMore(recyclerView)

    }

    /**
     * The base binding runs before the refresh layout is configured.
     */
    override fun bindVariables() {
        super.bindVariables()
        initSmartRefresh(smartRefreshLayout)
    }
}
