/*
 * Builds a capital-flow screen from a header, a scrollable strip of three tabs and a pager of
 * three CapitalFlowViewModel pages, and keeps each tab's selected flag in step with the pager.
 * onViewBound binds the header, then creates the pager from pageItems, then builds and binds the
 * tab layout. The tab builder reads viewPagerVModel.viewPager, so this order is required. The page
 * registers itself as the pager's page-change listener. tabItems and pageItems are filled in the
 * same order, so tab index i matches page index i.
 */
package com.zalrimex.app.page

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.HomeBindingBase
import com.zalrimex.app.item.CommonTabItem
import com.zalrimex.app.viewmodel.view.CapitalFlowViewModel
import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.LazyViewModelPager
import io.pritatec.viewmodel.common.TabViewModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class CapitalFlowPage : BaseViewModel<ViewInterface<HomeBindingBase>>(), ViewPager.OnPageChangeListener {
    private val pageItems = mutableListOf<CapitalFlowViewModel>()
    /**
     * This is lateinit and is only assigned in onViewBound, so buildTabLayout must not run before
     * that assignment or the access throws.
     */
    private lateinit var viewPagerVModel: LazyViewModelPager

    private val tabItems = mutableListOf<CommonTabItem>()
    private lateinit var tabLayoutViewModel: TabViewModel

    override fun getItemLayoutId() = R.layout.activity_capital_flow

    private fun buildHeader(): IncludeHeaderModel {
        val headerBuilder = IncludeHeaderModel.HeaderBuilder()
        headerBuilder.addRightItem(TitleBarModel.NumberedTitleModel(getString(R.string.capital_flow)))
        headerBuilder.addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
        return headerBuilder.build()
    }

    private fun buildTabLayout(): TabViewModel {
        val allItem = CommonTabItem(getString(R.string.str_all))
        val withdrawItem = CommonTabItem(getString(R.string.withdraw_amount))
        val frozenItem = CommonTabItem(getString(R.string.frozen_amount))

        tabItems.add(allItem)
        tabItems.add(withdrawItem)
        tabItems.add(frozenItem)

        // Only the first tab starts selected, matching the pager's initial page 0. Later changes
        // arrive through onPageSelected.
        allItem.isSelected = true

        tabLayoutViewModel = TabViewModel.TabViewModelBuilder(this).apply {
            setScrollable(true)
            setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3))
            setTabWidth(getDimensionPixelOffset(R.dimen.dp_30))
            setTabTextStyle(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2))
            setIndicatorColors(ThemeManager.getInstance().mainColor)
            addTab(allItem)
            addTab(withdrawItem)
            addTab(frozenItem)
            // This line links the tab strip to the pager created in onViewBound, which is why the
            // pager must exist before this builder runs.
            setViewPager(this@CapitalFlowPage.viewPagerVModel.viewPager)
            // Registering this page is what makes onPageSelected update the tab flags.
            setOnPageChangeListener(this@CapitalFlowPage)
        }.build()
        return tabLayoutViewModel
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With three tabs, count is 2 and the loop covers 0..2. Selecting position 1 sets
        // withdrawItem to true and the other two to false. If tabItems were empty, count would be
        // -1 and the range would be empty.
        val count = tabItems.count() - 1
        for (i in 0..count) {
            tabItems[i].isSelected = i == position
        }
    }

    override fun onViewBound(view: View?) {
        ViewPagerBinder.bind(viewInterface.getBinding().includeHeader, this, buildHeader())

        // The integers 0, 1 and 2 follow the same order as the tabs All, withdraw and frozen.
        pageItems.add(CapitalFlowViewModel(0))
        pageItems.add(CapitalFlowViewModel(1))
        pageItems.add(CapitalFlowViewModel(2))
        viewPagerVModel = LazyViewModelPager(pageItems)
        val binding = viewInterface.getBinding()
        ViewPagerBinder.bind(binding.includeViewPager, this, viewPagerVModel)
        ViewPagerBinder.bind(binding.includeTabLayout, this, buildTabLayout())
    }
}
