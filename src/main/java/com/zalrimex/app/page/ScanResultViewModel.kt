/*
 * Lists search results for a scanned keyword, loaded page by page from the search repository.
 * onViewBound sets the keyword and visibility filter, then starts a refresh. Pull-to-refresh and
 * load-more both go through requestSearch. Its success handler moves the page counter, clears the
 * list on refresh, and passes the response to handleResult. handleResult appends one row per
 * product, counts loaded rows, and picks the empty view, the end marker, or further loading. Each
 * row carries an analytics property built from the response it came in.
 */
package com.zalrimex.app.page

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.SearchRepository
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.entity.SearchResultEntity
import com.zalrimex.app.entity.param.SearchKeywordParam
import com.zalrimex.app.item.ScanSearchResultViewModel
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty
import com.zalrimex.app.viewmodel.view.EmptyScanResultViewModel
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel
import com.zalrimex.app.viewmodel.view.NoMoreViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.http.entity.HttpResult
import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.CollectionUtils
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

class ScanResultViewModel(private var keyword: String?) : HFSRecyclerViewModel<ActivityInterface<HFSRecyclerBinding>>() {
    private val searchParam = SearchKeywordParam()
    private val startPage = 1
    /**
     * The last page loaded: it becomes 1 when a refresh succeeds and counts up with each
     * successful load-more.
     */
    private var page = 0
    /**
     * Number of product rows appended since the last successful refresh. It is compared against
     * the server's total to decide when loading ends.
     */
    private var loadedCount = 0

    /**
     * A null response yields an empty property. An exception while reading pagination is printed,
     * and the property filled so far is returned.
     */
    private fun buildSensorsProperty(searchData: SearchResultEntity?): SensorsDataProductProperty {
        val property = SensorsDataProductProperty()
        if (searchData != null) {
            try {
                val pagination = searchData.pagination
                property.setKeyword(searchParam.getKeyword())
                property.setPageNumber(pagination.current.page)
                property.setSearchResultNum(pagination.total)
                // True for a refresh's response only, because page is set before handleResult
                // runs.
                property.setFirstSearch(page <= startPage)
                property.setSearchFilter(searchParam.isFiltered)
                property.setKeywordSearch(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return property
    }

    /**
     * A refresh always asks for page 1, and a load-more asks for the page after the last one
     * loaded. For example, after a refresh page is 1, the next load-more requests 2, and its
     * success raises page to 2.
     */
    private fun requestSearch(isRefresh: Boolean) {
        if (isRefresh) {
            searchParam.page = startPage
        } else {
            searchParam.page = page + 1
        }
        val disposable = SearchRepository.getInstance().searchKeywords(searchParam, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result: HttpResult<SearchResultEntity> ->
                    page++
                    if (isRefresh) {
                        // Rows are cleared only when the refresh succeeds, so a failed refresh
                        // leaves the old rows in place under the error view.
                        adapter.clear()
                        loadedCount = 0
                        // Together with the increment above, this makes page 1 after any
                        // successful refresh, whatever its value was before.
                        page = startPage
                    }
                    handleResult(result.getResult())
                }, { e: Throwable ->
                    ErrorConsumers.errorConsumerWithTag(javaClass.simpleName + "_scan_search_result_").accept(e)
                    // A failed load-more leaves page unchanged, so the next load-more asks for the
                    // same page again.
                    if (isRefresh) {
                        showErrorView()
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMore()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * With total 25 and 20 rows loaded, loading stays enabled. The next page adds 5, making 25 >=
     * 25, so the end marker is appended and loading is disabled. A total of 0 shows the empty view
     * instead.
     */
    private fun updateLoadMoreState(total: Int) {
        if (total == 0) {
            adapter.add(createEmptyViewModel())
            smartRefreshLayout.setEnableLoadMore(false)
        } else if (loadedCount >= total) {
            adapter.add(NoMoreViewModel())
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun createEmptyViewModel(): CommonEmptyViewModel {
        return CommonEmptyViewModel().apply {
            setEmptyTextResource(R.string.scan_result_no_data)
            setItemWidth(R.dimen.dp_140)
            setSelection(ThemeManager.getInstance().searchResultEmptyIcon)
            setTopMargin(R.color.color_f0f0f0)
            addItem(EmptyScanResultViewModel())
        }
    }

    /**
     * A null response adds nothing and skips the load-more update, the notify and refreshState.
     */
    private fun handleResult(result: SearchResultEntity?) {
        if (result != null) {
            val property = buildSensorsProperty(result)
            if (CollectionUtils.isNotEmpty(result.products)) {
                loadedCount += result.products.size
                for (product in result.products) {
                    adapter.add(ScanSearchResultViewModel(product, property))
                }
            }
            updateLoadMoreState(result.pagination.total)
            // A single full notify is sent after all rows and any trailing marker have been added.
            adapter.notifyDataSetChanged()
            refreshState()
        }
    }

    private fun createHeaderViewModel(): IncludeHeaderModel {
        return IncludeHeaderModel.HeaderBuilder().run {
            addRightItem(TitleBarModel.NumberedTitleModel(getString(R.string.scan_result_page_title)))
            addLeftItem(TitleBarModel.BackButtonModel(viewInterface.getActivity()))
            showDivider(true)
            build()
        }
    }

    override fun createRecyclerVModel(): RecyclerViewModel<BaseViewModel<*>, ViewDataBinding> {
        return RecyclerViewModel.createLinear<BaseViewModel<*>, ViewDataBinding>(getContext(), 1).apply {
            setRefreshable(false)
            setWidth(-1)
            setItemDecoration(SpacingDecoration())
        }
    }

    override fun initHeader(container: ViewGroup) {
        super.initHeader(container)
        ViewPagerBinder.bind(container, this, createHeaderViewModel())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        requestSearch(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestSearch(true)
    }

    override fun onViewBound(bindingView: View?) {
        // The keyword is copied into the shared request parameters once. Every later request
        // reuses them, changing only the page.
        searchParam.keyword = keyword
        searchParam.setVisibilityIn("3")
        requestSearch(true)
    }

    override fun getBackgroundColorRes() = R.color.color_f0f0f0

    /**
     * Adds 10dp on the left, right and bottom of every row, and on the top only for adapter
     * position 0. Gaps between rows are therefore 10dp, with the same margin above the first row.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            }
            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
        }
    }

}
