/*
 * Adds page tracking to the scrolling recycler model: a refresh resets the page helper, and each
 * state refresh turns load-more off once the helper reports the last page.
 */
package io.pritatec.viewmodel.base.viewmodel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.http.request.page.PageHelper
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.binding.HFSRecyclerBinding

abstract class BasePageHFSRecyclerVModel<T : BindingHolder<HFSRecyclerBinding>> : BaseHFSRecyclerVModel<T>() {

    open val pageHelper: PageHelper by lazy { PageHelper() }

    override fun refreshState() {
        super.refreshState()
        setLoadMoreEnabled(!pageHelper.isLastPage())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)

        pageHelper.reset()
    }
}
