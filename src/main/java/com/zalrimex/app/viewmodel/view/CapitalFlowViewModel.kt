/*
 * Loads a paged list of wallet records for one status from UserApi and shows them in a
 * pull-to-refresh list. The first lazy load and pull-down both request page 1 and clear the list
 * on success, while load-more requests the page after currentPage. Each response goes through
 * refreshData, which flags every record against the one before it, using lastCreatedAt across page
 * boundaries. updateLoadMoreState then appends an empty placeholder or a no-more footer and
 * switches load-more on or off.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.entity.CapitalFlowModel
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.item.CapitalFlowViewModel as CapitalFlowItemViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.utils.lazy.LazyHelperOwner
import io.pritatec.utils.lazy.LazyLoadCallback
import io.pritatec.utils.lazy.LazyLoader
import io.pritatec.utils.util.DateUtil
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle

class CapitalFlowViewModel(private val status: Int) :
    HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>>(), LazyHelperOwner,
    LazyLoadCallback {

    /**
     * Total pages reported by the last response; 0 means the server returned no records at all.
     */
    private var pageCount = 0
    /**
     * Last page that loaded successfully. It only moves inside the success callback, so a failed
     * load-more asks for the same page again.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * created_at of the last record added, kept between calls so the first record of the next page
     * can be compared with the end of the previous one.
     */
    private var lastCreatedAt = ""

    override val lazyHelper = LazyLoader(this)

    private fun createEmptyPlaceholder(): CommonEmptyViewModel {
        val placeholder = CommonEmptyViewModel()
        placeholder.setEmptyTextResource(R.string.capital_flow_no_data)
        placeholder.setItemWidth(R.dimen.dp_65)
        placeholder.setSelectionValue(R.drawable.icon_capital_flow_no_data)
        placeholder.setTopMargin(R.color.color_f0f0f0)
        return placeholder
    }

    private fun loadCapitalFlow(isRefresh: Boolean) {
        // Refresh always asks for page 1 and load-more asks for the next page, e.g. currentPage 3
        // gives pageIndex 4.
        val pageIndex = if (isRefresh) 1 else currentPage + 1
        val disposable = UserApi.getInstance()
            .getCapitalFlowList(status, pageIndex, pageSize)
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe({ result ->
                if (isRefresh) {
                    // Old rows are cleared only once the new first page has arrived, so a failed
                    // refresh leaves the previous list in place.
                    adapter.clear()
                }
                currentPage = pageIndex
                refreshData(result.result)
            }, { throwable ->
                throwable.printStackTrace()
                // A failed refresh shows the error view, while a failed load-more only stops the
                // footer spinner.
                if (isRefresh) {
                    showErrorView()
                    smartRefreshLayout.finishRefresh()
                } else {
                    smartRefreshLayout.finishLoadMore()
                }
            })
        // Kept with the view model's other subscriptions, in addition to the lifecycle binding
        // above.
        addDisposable(disposable)
    }

    private fun refreshData(model: CapitalFlowModel?) {
        // A null body leaves the list, the page count and the load-more state untouched.
        if (model == null) {
            return
        }
        pageCount = model.page_count
        val records = model.wallet_record_list
        if (records != null && !records.isEmpty()) {
            for (i in 0..records.size - 1) {
                // the flag tells whether the record is in the same month as the one before it
                if (i != 0) {
                    // Both dates are cut to yyyy-MM, whose text order matches time order, so a
                    // later or equal month gives true and an earlier month gives false.
                    if (DateUtil.getStringDate(records[i].created_at, "yyyy-MM-dd HH:mm", "yyyy-MM")
                            .compareTo(
                                DateUtil.getStringDate(
                                    records[i - 1].created_at,
                                    "yyyy-MM-dd HH:mm",
                                    "yyyy-MM"
                                )
                            ) >= 0
                    ) {
                        adapter.add(CapitalFlowItemViewModel(records[i], true))
                    } else {
                        adapter.add(CapitalFlowItemViewModel(records[i], false))
                    }
                } else {
                    // On pages after the first, the first record is compared with the last record
                    // of the previous page, held in lastCreatedAt. On page 1 it always gets false.
                    if (currentPage > 1) {
                        if (DateUtil.getStringDate(
                                records[i].created_at,
                                "yyyy-MM-dd HH:mm",
                                "yyyy-MM"
                            )
                                .compareTo(
                                    DateUtil.getStringDate(
                                        lastCreatedAt,
                                        "yyyy-MM-dd HH:mm",
                                        "yyyy-MM"
                                    )
                                ) < 0
                        ) {
                            adapter.add(CapitalFlowItemViewModel(records[i], false))
                        } else {
                            adapter.add(CapitalFlowItemViewModel(records[i], true))
                        }
                    } else {
                        adapter.add(CapitalFlowItemViewModel(records[i], false))
                    }
                }
                lastCreatedAt = records[i].created_at
            }
        }
        // Runs even when the page has no records, so an empty first page with page_count 0 still
        // gets its placeholder.
        updateLoadMoreState(pageCount)
        adapter.notifyDataSetChanged()
        refreshState()
    }

    private fun updateLoadMoreState(totalPages: Int) {
        // A footer row is only added when load-more is switched off, so it stays the last row
        // until a refresh clears the adapter. For example, page 3 of 3 adds the no-more row.
        if (totalPages == 0) {
            adapter.add(createEmptyPlaceholder())
            smartRefreshLayout.setEnableLoadMore(false)
        } else if (currentPage >= totalPages) {
            adapter.add(NoMoreViewModel())
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * The first lazy load behaves like a pull-down refresh.
     */
    override fun lazyLoadData() {
        loadCapitalFlow(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadCapitalFlow(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadCapitalFlow(true)
    }

    override fun onViewBound(view: View?) {
        // Paints the whole root view light grey behind the rows.
        rootView.setBackgroundColor(getColor(R.color.color_f0f0f0))
    }
}
