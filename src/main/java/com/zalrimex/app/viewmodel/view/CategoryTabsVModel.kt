/*
 * Shows a row of top-level category tabs. Each tab has a page listing that category's
 * sub-categories, and the chosen category id is reported through selectCallback. bindCategories
 * builds one page per category and ties the tab strip to the pager; it writes into the binding, so
 * the view must be bound first. Switching tabs reports the page's chosen sub-category, or else the
 * tab's own id. Picking a sub-category reports that id, and a negative id falls back to the
 * current tab's id, kept in selectedCategoryId.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.TabBarBinding
import com.zalrimex.app.entity.CategoriesPlatModel
import com.zalrimex.app.entity.SubCategoriesModel
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.viewmodel.common.ReusableViewPagerModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.reactivex.functions.Consumer

class CategoryTabsVModel(
    private val selectCallback: Consumer<Int>,
) : BaseViewModel<BindingHolder<TabBarBinding>>(), ViewPager.OnPageChangeListener {
    private var tabVModels: MutableList<ChildTileFilterViewModel> = mutableListOf()
    private var tabTitles: Array<String> = emptyArray()
    private lateinit var viewPagerVModel: ReusableViewPagerModel
    private var categories: List<CategoriesPlatModel> = ArrayList()
    /**
     * Id of the current tab's category: set to the first category on bind, then updated by
     * onPageSelected, and used as the fallback for negative sub-category ids.
     */
    private var selectedCategoryId = 0
    fun getSelectCallback() = selectCallback

    /**
     * With equal spacing off and zero indicator height, tabs are sized to their titles and only
     * the text color shows which one is selected.
     */
    private fun initTabStyle() {
        viewInterface.binding.tabLayout.setTabSpaceEqual(false)
        viewInterface.binding.tabLayout.setIndicatorHeight(0f)
        viewInterface.binding.tabLayout.setTextSelectColor(LocalTheme.get().mainColor)
        viewInterface.binding.tabLayout.setTextUnselectColor(getColor(R.color.color_000000))
        viewInterface.binding.tabLayout.setTextsize(13f)
        viewInterface.binding.tabLayout.setTextBold(1)
        viewInterface.binding.tabLayout.setTabPadding(10f)
    }

    private fun createSubCategoryVModel(subCategories: List<SubCategoriesModel>): ChildTileFilterViewModel {
        return ChildTileFilterViewModel(subCategories).apply {
            // Every page reports sub-category picks back through onSubCategorySelected.
            withCallback(::onSubCategorySelected)
        }
    }

    private fun onSubCategorySelected(categoryId: Int?) {
        if (selectCallback != null) {
            // Example: with the current tab on category 12, a page passing -1 sends 12, while a
            // page passing 57 sends 57. A null id throws at the !!.
            if (categoryId!! < 0) selectCallback.accept(selectedCategoryId) else selectCallback.accept(categoryId)
        }
    }

    fun bindCategories(categoriesModel: List<CategoriesPlatModel>) {
        // Clearing first makes a rebind replace the pages instead of appending to them.
        tabVModels.clear()
        // An empty list hides the bar and returns early, so the earlier categories, titles and
        // selectedCategoryId stay in their fields.
        if (categoriesModel.isEmpty()) {
            viewInterface.binding.rootLayout.visibility = View.GONE
            return
        }
        viewInterface.binding.rootLayout.visibility = View.VISIBLE
        // A copy is kept so onPageSelected can map a position to an id even if the caller's list
        // changes later.
        categories = categoriesModel.toList()
        tabTitles = Array(categoriesModel.size) { "" }
        // The first tab counts as selected on bind, but no callback fires for it here.
        selectedCategoryId = categoriesModel[0].category_id
        for (i in categoriesModel.indices) {
            tabTitles[i] = categoriesModel[i].name
            tabVModels.add(createSubCategoryVModel(categoriesModel[i].sub_categories))
        }
        viewPagerVModel = ReusableViewPagerModel(tabVModels)
        viewPagerVModel.setAdaptiveHeight(true)
        viewPagerVModel.setSmoothScroll(false)
        viewPagerVModel.setPageChangeListener(this)

        ViewPagerBinder.bind(viewInterface.binding.viewModel, this, viewPagerVModel)

        // Titles follow the same order as tabVModels, so tab i and page i refer to the same
        // category.
        viewInterface.binding.tabLayout.setViewPager(viewPagerVModel.getViewPager(), tabTitles)

        //不需要切换的动画
        viewPagerVModel.getViewPager().setHasScrollAnim(false)
        //是否过度动画
        viewPagerVModel.getViewPager().setHasOverAnimation(true)
    }

    override fun onPageSelected(position: Int) {
        // The fallback id is updated first. Example: tab 3 with sub-category 57 chosen on its page
        // reports 57; with 0 it reports the tab's own category id.
        selectedCategoryId = categories[position].category_id
        if (selectCallback != null) {
            if (tabVModels[position] != null && tabVModels[position].selectedCategoryId > 0) {
                selectCallback.accept(tabVModels[position].selectedCategoryId)
            } else {
                selectCallback.accept(categories[position].category_id)
            }
        }
    }

    override fun getItemLayoutId() = R.layout.view_sort_tile_filter

    override fun onViewBound(view: View?) {
        initTabStyle()
    }

    override fun onPageScrollStateChanged(state: Int) {
        //ignore
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //ignore
    }
}
