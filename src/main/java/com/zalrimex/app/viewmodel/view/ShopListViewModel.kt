/*
 * A paged, pull-to-refresh list of shops for one category, with a back-to-top button. Refresh
 * requests page 1 and clears the adapter only once that page arrives; load-more requests
 * currentPage + 1. Each success appends ShopItems, then updateFooter adds an empty-state or
 * no-more item and turns load-more on or off against the server total. lazyLoadData starts the
 * first refresh when the lazy loader calls it. A scroll listener enables the top button once the
 * first visible item is past position 0, and tapping the button jumps to the top, then disables it
 * after 200 ms.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.ShopRepository
import com.zalrimex.app.entity.ShopListModel
import com.zalrimex.app.item.ShopItem
import com.zalrimex.app.ui.DrawableFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.library.binding.holder.RecyclerBindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.lazy.LazyHelperOwner
import io.pritatec.utils.lazy.LazyLoadCallback
import io.pritatec.utils.lazy.LazyLoader
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class ShopListViewModel(private var categoryId:Int):HFSRecyclerViewModel<RecyclerBindingHolder<HFSRecyclerBinding>>(), LazyHelperOwner,
        LazyLoadCallback {

    override val lazyHelper: LazyLoader = LazyLoader(this)
    /**
     * The last page loaded successfully. It changes only in the success callback, so a failed
     * load-more retries the same page next time.
     */
    private var currentPage = 1
    /**
     * The pagination total from the last non-empty response. An empty page leaves the previous
     * total in place.
     */
    private var totalCount = 0
    private val pageSize = 10

    private fun createEmptyItem(): CommonEmptyViewModel {
        val empty = CommonEmptyViewModel()
        empty.setEmptyTextResource(R.string.str_shop_no_data)
        empty.setItemWidth(R.dimen.dp_50)
        empty.setSelectionValue(R.drawable.icon_capital_flow_no_data)
        empty.setTopMargin(R.color.color_f0f0f0)
        return empty
    }

    override fun onViewBound(view: View?) {
        addScrollListener()
        setupScrollToTop()
    }

    fun scrollToTop() {
        // recyclerView is touched only while attached, so a tap before attach or after detach does
        // nothing.
        if (!isAttached()) return
        recyclerView.scrollToPosition(0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadShops(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadShops(false)
    }



    private fun setupScrollToTop() {
        getTopImageView().background = DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_80000000))
        getTopImageView().setImageResource(R.drawable.ic_arrow_top_white)
        getTopImageView().setOnClickListener {
            // 回到顶部
            scrollToTop()
            // The button is disabled after a 200 ms delay. Flowable.timer emits on RxJava's
            // computation scheduler, so the state change is posted back to the view's thread.
            addDisposable(Flowable.timer(200L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        getTopImageView().post { setEnabledState(false) }
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                    })
            )
        }
    }

    private fun addScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                    val firstItemPosition = it.findFirstVisibleItemPosition()
                    setEnabledState(firstItemPosition > 0)
                }
            }
        })
    }

    private fun loadShops(isRefresh:Boolean) {
        val nextPage: Int
        // Example: with currentPage 3, load-more asks for page 4, while refresh always asks for
        // page 1.
        if (isRefresh) {
            nextPage = 1
        }else {
            nextPage = currentPage + 1
        }
        // The request is bound to the view model lifecycle and registered with addDisposable, so
        // it is dropped along with the view model.
        val disposable = ShopRepository.getInstance()
                .getShopList(nextPage, pageSize, categoryId, 3)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({
                    if (isRefresh) {
                        // Old rows are removed only after the refresh succeeds; a failed refresh
                        // keeps them under the error view.
                        adapter.clear()
                    }
                    currentPage = nextPage
                    val model = it.result as ShopListModel
                    refreshData(model)
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    // 显示错误
                    if (isRefresh) {

                        // A failed refresh shows the error view and ends the refresh animation. A
                        // failed load-more only ends the load-more animation, and currentPage
                        // stays unchanged.
                        showErrorView()
                        smartRefreshLayout.finishRefresh()
                    }else {
                        smartRefreshLayout.finishLoadMore()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * A null model does nothing at all: no rows, no footer and no refreshState.
     */
    private fun refreshData(model: ShopListModel?) {
        model?.let {
            if (it.rows != null && it.rows.isNotEmpty()) {
                totalCount = it.pagination.total
                for (i in 0 until it.rows.size) {
                    adapter.add(ShopItem(it.rows[i]))
                }
            }
            updateFooter(totalCount)
            adapter.notifyDataSetChanged()
            refreshState()
        }

    }

    /*
    * 更新脚布局item
    * */
    private fun updateFooter(total: Int) {
        // Footer rule with a total of 25 and pages of 10: after pages 1 and 2 the size is 10 and
        // then 20, both below 25, so load-more stays on. Page 3 brings the size to 25, so a
        // NoMoreViewModel is added and load-more is turned off.
        val size = adapter.size()
        if (size == 0) {
            // An empty list after loading shows the empty-state item, and load-more is disabled
            // because there is nothing further to page through.
            adapter.add(createEmptyItem())
            smartRefreshLayout.setEnableLoadMore(false)
        }else if (size >= total) {
            adapter.add(NoMoreViewModel())
            smartRefreshLayout.setEnableLoadMore(false)
        }else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun lazyLoadData() {
        loadShops(true)
    }

    override fun lazyLoadBefore() {
        super<LazyLoadCallback>.lazyLoadBefore()
    }

    override fun lazyLoadAfter() {
        super<LazyLoadCallback>.lazyLoadAfter()
    }
}
