/*
 * Shows the user's identity cards as a paged list, with a title bar header and a footer whose
 * action opens the add-card screen. onViewBound first subscribes to a refresh event and then loads
 * page 1. Pull-to-refresh and load-more both go through loadIdentityCardList, which passes each
 * successful page to refreshData. refreshData appends the rows, keeps a running count in
 * totalCount, and lets updateLoadMoreState compare it with the server's total. currentPage and
 * totalCount are shared across these steps and are reset only by a successful refresh.
 */
package com.zalrimex.app.page

import android.view.View
import android.view.ViewGroup

import com.azoya.cecsfn.R
import com.zalrimex.app.entity.IdentityCardListModel
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.item.IdentityCardItem
import com.zalrimex.app.view.activity.AddModifyIdentityCardActivity
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel
import com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * 身份证列表
 */
class IdentityCardListViewModel : HFSRecyclerViewModel<ActivityInterface<HFSRecyclerBinding>>() {
    /**
     * Last page that loaded successfully; a failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Cards received since the last successful refresh, compared with the server's count to decide
     * whether more pages remain.
     */
    private var totalCount = 0

    override fun onViewBound(view: View?) {
        registerRefreshObserver()

        loadIdentityCardList(true)
    }

    override fun initHeader(container: ViewGroup) {
        super.initHeader(container)

        //titleBar
        ViewPagerBinder.bind(container, this, createHeaderViewModel())

    }

    override fun initFooter(container: ViewGroup) {
        super.initFooter(container)

        //identity card list footer
        ViewPagerBinder.bind(container, this, createFooterViewModel())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadIdentityCardList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadIdentityCardList(false)
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.color_f0f0f0
    }

    private fun loadIdentityCardList(isRefresh: Boolean) {
        // A refresh always asks for page 1, while load-more asks for the page after the last
        // successful one; for example, after page 2 it requests page 3.
        val nextPage = if (isRefresh) 1 else currentPage + 1
        UserApi.getInstance().fetchIdentityCardList(nextPage, pageSize)
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe({
                // Old rows are cleared only after the new first page has arrived, so a failed
                // refresh does not empty the adapter.
                if (isRefresh) {
                    adapter.clear()
                    totalCount = 0
                }

                currentPage = nextPage

                refreshData(it.getResult() as IdentityCardListModel)
            }, {
                it.printStackTrace()
                // On failure only the matching spinner is stopped here; a failed refresh also
                // switches to the error view.
                if (isRefresh) {
                    showErrorView()
                    smartRefreshLayout.finishRefresh()
                } else {
                    smartRefreshLayout.finishLoadMore()
                }
            })
            .let { addDisposable(it) }
    }

    private fun registerRefreshObserver() {
        EventBus.getInstance()
            .observe(String::class.java, "RX_EVENT_REFRESH_IDENTITY_CARD_LIST")
            .observeOn(AndroidSchedulers.mainThread( ))
            .compose(NonNullFilter.nonNullTransformer( ))
            .doOnNext {
                // Each non-null event reloads from page 1 and replaces the whole list.
                loadIdentityCardList(true)
            }
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe(Functions.emptyConsumer( ), ErrorConsumers.errorConsumerWithTag(IdentityCardListViewModel::class.java.simpleName + "_addonRefreshIdentityCardObserver_"))
            .let { addDisposable(it) }
    }

    private fun refreshData(model: IdentityCardListModel) {
        if (model.list != null) {
            // totalCount grows before the loop, so the last-row flag is set only on the page that
            // brings the total up to the server count. With count 25 and pageSize 20, page 1 adds
            // 20 cards and flags none, and page 2 adds 5 and flags its last card.
            totalCount += model.list.size
            for (i in 0 until model.list.size) {
                adapter.add(IdentityCardItem((model.count == totalCount && i == model.list.size - 1), (model.list.get(i))))
            }
        }

        updateLoadMoreState(model.count)

        adapter.notifyDataSetChanged()
        refreshState()
    }

    private fun updateLoadMoreState(totalAddressCount: Int) {
        // A server count of 0 adds the empty view as a list row and turns load-more off. Otherwise
        // load-more stays on until totalCount reaches the count: 20 of 25 keeps it on, 25 of 25
        // turns it off.
        if (totalAddressCount == 0) {

            adapter.add(this.createEmptyViewModel())

            smartRefreshLayout.setEnableLoadMore(false)
        } else if (totalCount >= totalAddressCount) {
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * @return title bar
     */
    private fun createHeaderViewModel(): IncludeHeaderModel {
        val headerBuilder = IncludeHeaderModel.HeaderBuilder()
        headerBuilder.addRightItem(TitleBarModel.NumberedTitleModel(getString(R.string.identity_authentication)))
        headerBuilder.addLeftItem(TitleBarModel.BackButtonModel(viewInterface.getActivity()))
        headerBuilder.showDivider(true)

        return headerBuilder.build()
    }

    private fun createFooterViewModel(): IdentityCardFooterViewModel {
        val viewModel = IdentityCardFooterViewModel()
        viewModel.addIdentityCardAction = io.reactivex.functions.Action { this.launchAddIdentityCard( ) }

        return viewModel
    }

    private fun launchAddIdentityCard() {
        // Opens the add/modify screen in "add" mode with no existing card passed in.
        AddModifyIdentityCardActivity.start(context, "add", null)
    }

    private fun createEmptyViewModel(): CommonEmptyViewModel {
        val emptyViewModel = CommonEmptyViewModel( )
        emptyViewModel.setEmptyTextResource(R.string.identity_card_list_no_data)
        emptyViewModel.setItemWidth(R.dimen.dp_100)
        emptyViewModel.setSelectionValue(R.drawable.icon_empty_id_card)
        emptyViewModel.setTopMargin(R.color.color_f0f0f0)

        return emptyViewModel
    }
}
