/*
 * Shows a fixed list of help entries as a vertical recycler under a header. onViewBound creates
 * the recycler, binds it into the header layout, hides its scroll bar and then fills it from
 * items, so the list comes only from the constructor argument.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.azoya.cecsfn.R
import com.zalrimex.app.databinding.ViewHelpServiceListBinding
import com.zalrimex.app.entity.HelpModel
import com.zalrimex.app.item.HelpServiceItem
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class HelpServiceListVModel(private val items: List<HelpModel>) :
    BaseViewModel<BindingHolder<ViewHelpServiceListBinding>>() {
    private lateinit var rvViewModel: RecyclerViewModel<HelpServiceListVModel, ViewHelpServiceListBinding>

    private fun createRecyclerViewModel():
            RecyclerViewModel<HelpServiceListVModel, ViewHelpServiceListBinding> {
        val viewModel = RecyclerViewModel<HelpServiceListVModel, ViewHelpServiceListBinding>(context)
        viewModel.isOverScroll(false)
        viewModel.layoutManager(object : LinearLayoutManager(context, VERTICAL, false) {})
        return viewModel
    }

    private fun populateItems() {
        // Clearing first keeps a repeated bind from listing every entry twice.
        rvViewModel.adapter.clear()
        items.forEachIndexed { index, helpModel ->
            val lastOne = index == items.size - 1
            // every item but the last one shows a divider
            val showDash = !lastOne
            rvViewModel.adapter.add(HelpServiceItem(helpModel, showDash))
        }
    }

    override fun onViewBound(view: View?) {
        rvViewModel = createRecyclerViewModel()
        val headerVModel =
            viewInterface.binding.headerInclude
        ViewPagerBinder.bind(headerVModel, this, rvViewModel)
        // Scroll bar size 0 hides the bar.
        rvViewModel.recyclerView.setScrollBarSize(0)
        populateItems()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_help_service_list
    }
}
