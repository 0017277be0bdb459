/*
 * Shows a search screen inside an app bar layout: a title header, a collapsing header, an optional
 * pinned tab bar of categories, and a search result list. The collapsing header shows category
 * info when pageType is 1 and shop info otherwise. The result list model drives the other parts
 * through callbacks. Before each request the app bar is collapsed and locked, and afterwards it is
 * expanded again. Its category list, store banner, sync and drawer events then update the headers.
 * When pageType is 1, the category details are fetched separately into mCategoryInfo and bound to
 * the collapsing header. The lateinit header models are created in the init* overrides, so the
 * callbacks that use them rely on those overrides having run first.
 */
package com.zalrimex.app.page

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams
import com.zalrimex.app.api2.CategoryRepository
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.FrameTextBinding
import com.zalrimex.app.binding.TabBarBinding
import com.zalrimex.app.entity.CategoriesPlatModel
import com.zalrimex.app.entity.CategoryInfoModel
import com.zalrimex.app.viewmodel.view.CategoryInfoViewModel
import com.zalrimex.app.viewmodel.view.CategoryTabsVModel
import com.zalrimex.app.viewmodel.view.SearchResultHeaderViewModel
import com.zalrimex.app.viewmodel.view.ShopInfoViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.viewmodel.binding.PageBindingBase
import io.pritatec.viewmodel.common.AppBarLayoutModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.functions.Consumer

class CategorySearchViewModel() : AppBarLayoutModel<ActivityInterface<PageBindingBase>>() {
    private var pageType: Int = 0
    private var keyword: String = ""
    private var categoryName: String? = ""
    /**
     * True until a category tab is picked (set false in the tab callback) and set true again by
     * pull-to-refresh. It decides whether fetched category info is bound at once or only after the
     * results sync.
     */
    private var isFirstPage = true
    /**
     * Holds the last category list, but only when the tab bar exists. When the drawer closes, this
     * list decides whether the tab bar is shown again.
     */
    private var platforms: List<CategoriesPlatModel> = ArrayList()
    private var categoryId: Int = 0
    private var sourceId: Int = 0
    private lateinit var mCategoryInfo: CategoryInfoModel
    private lateinit var shopInfoVModel: ShopInfoViewModel
    private lateinit var categoryInfoVModel: CategoryInfoViewModel
    private lateinit var sortTileFilterVModel: CategoryTabsVModel
    private lateinit var searchResultVModel: SearchResultViewModel

    /**
     * The lambda parameter shadows the isFirstPage field, so the flag passed to initFilter is
     * whatever the header model supplies, not the field's value.
     */
    private var refreshListener: Consumer<Boolean> = Consumer { isFirstPage ->
        searchResultVModel.initFilter(isFirstPage)
    }

    // Collapse the app bar with scrolling disabled, then restore the scroll flags on the next frame
    private fun lockAppBarScroll() {
        (scrollableView.layoutParams as AppBarLayout.LayoutParams)
                .setScrollFlags(LayoutParams.SCROLL_FLAG_NO_SCROLL)
        appBarLayout.setExpanded(false, false)
        // Posting defers the restore until after the instant collapse. The SCROLL plus
        // ENTER_ALWAYS pair is the same one the sync consumer restores.
        appBarLayout.post {
            (scrollableView.layoutParams as AppBarLayout.LayoutParams)
                    .setScrollFlags(LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            scrollableView.requestLayout()
        }
    }

    constructor(pageType: Int) : this() {
        this.pageType = pageType
    }

    /**
     * Keyword constructor: initContent uses the keyword and sourceId results model for every
     * pageType other than 1 and 2.
     */
    constructor(keyword: String, pageType: Int, sourceId: Int) : this() {
        this.keyword = keyword
        this.pageType = pageType
        this.sourceId = sourceId
    }

    /**
     * Category constructor, meant for pageType 1: categoryId and categoryName feed both the
     * results model and the category info fetch.
     */
    constructor(categoryId: Int, categoryName: String?, pageType: Int) : this() {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.pageType = pageType
    }

    /**
     * Fetches details for the current categoryId into mCategoryInfo. The header is bound here only
     * on the first page; after a tab switch the sync consumer binds it instead. On error both
     * refresh indicators are stopped.
     */
    private fun loadCategoryInfo() {
        val subscription = CategoryRepository.getInstance().getCategoryInfo(categoryId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result ->
                    val data = result.result
                    mCategoryInfo = data
                    if (categoryInfoVModel != null && data != null) {
                        if (isFirstPage) {
                            categoryInfoVModel.bindCategory(data)
                        }
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                })
        addDisposable(subscription)
    }

    private fun createCategoryHeaderViewModel(): SearchResultHeaderViewModel {
        return SearchResultHeaderViewModel(keyword, categoryName, pageType, refreshListener)
    }

    /**
     * When a tab is picked, scrolling is blocked, the page is marked as no longer first, and
     * categoryId is replaced. Category info is refetched for pageType 1, then a search runs for
     * the new id. The blocked scroll flags are restored later by lockAppBarScroll or the sync
     * consumer.
     */
    private fun createSortFilterViewModel(): CategoryTabsVModel {
        return CategoryTabsVModel { cid ->
            (scrollableView.layoutParams as AppBarLayout.LayoutParams)
                    .setScrollFlags(LayoutParams.SCROLL_FLAG_NO_SCROLL)
            isFirstPage = false
            categoryId = cid
            if (1 == pageType) {
                loadCategoryInfo()
            }
            searchResultVModel.searchByCid(cid)
        }
    }

    /**
     * Reads the lateinit mCategoryInfo, so it throws if no category info has arrived yet. The sync
     * consumer calls it only after checking isInitialized.
     */
    private fun hasBannerOrTitle(): Boolean {
        return !TextUtils.isEmpty(mCategoryInfo.banner) || !TextUtils.isEmpty(
                mCategoryInfo.title)
    }

    override fun initPinnedHeader(container: ViewGroup?) {
        super.initPinnedHeader(container)
        // The tab bar exists only under filter style two. Otherwise sortTileFilterVModel stays
        // uninitialized, which is why the categories consumer checks isInitialized.
        if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo) {
            sortTileFilterVModel = createSortFilterViewModel()
            ViewPagerBinder.bind(container, this, sortTileFilterVModel)
        }
    }

    override fun initCollapsingHeader(container: ViewGroup?) {
        super.initCollapsingHeader(container)
        if (1 == pageType) {
            categoryInfoVModel = CategoryInfoViewModel()
            categoryInfoVModel.setCallback { }
            ViewPagerBinder.bind(container, this, categoryInfoVModel)
        } else {
            shopInfoVModel = ShopInfoViewModel()
            ViewPagerBinder.bind(container, this, shopInfoVModel)
        }
    }

    override fun initContent(container: ViewGroup?) {
        super.initContent(container)
        // pageType 1 builds a category search, 2 builds a search from the type alone, and any
        // other value builds a keyword search.
        searchResultVModel = when(pageType) {
            1 -> SearchResultViewModel(categoryId, categoryName, pageType)
            2 -> SearchResultViewModel(pageType)
            else -> SearchResultViewModel(keyword, pageType, sourceId)
        }
        searchResultVModel.setBeforeRequestCallback{
            lockAppBarScroll()
        }
        searchResultVModel.setAfterRequestCallback {
            appBarLayout.setExpanded(true, true)
        }
        searchResultVModel.setCategoriesConsumer{categoriesList->
            if (::sortTileFilterVModel.isInitialized) {
                platforms = categoriesList
                sortTileFilterVModel.bindCategories(categoriesList)
            }
        }
        searchResultVModel.setStoreBannerConsumer { storeBannerModel ->
            if (1 != pageType) {
                shopInfoVModel.bind(storeBannerModel)
            }
        }
        // Called after results are loaded. For category pages with data and category info present,
        // the header is rebound from mCategoryInfo. After a tab switch with a banner or title, the
        // bar is collapsed before the rebind and again after a 2 ms delay. The scroll flags are
        // then restored. Every other page type simply collapses.
        searchResultVModel.setSyncConsumer { hasData ->
            when (pageType) {
                1 -> if (hasData && ::mCategoryInfo.isInitialized) {
                    if (!isFirstPage && hasBannerOrTitle()) {
                        appBarLayout.setExpanded(false, false)
                    }
                    categoryInfoVModel.bindCategory(mCategoryInfo)
                    // Collapse again and restore the scroll flags once the new header has been laid out
                    if (!isFirstPage) {
                        Handler().postDelayed({
                            if (hasBannerOrTitle()) {
                                appBarLayout.setExpanded(false, false)
                            }
                            scrollableView.post {
                                (scrollableView.layoutParams as AppBarLayout.LayoutParams)
                                        .setScrollFlags(LayoutParams.SCROLL_FLAG_SCROLL or LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                                // With a banner or title, the second collapse already changes the
                                // layout. Only an empty header needs an explicit relayout for the
                                // new flags to apply.
                                if (!hasBannerOrTitle()) {
                                    scrollableView.requestLayout()
                                }
                            }
                        }, 2)
                    }
                }
                else -> appBarLayout.setExpanded(false, false)
            }
        }
        // Opening the drawer hides the collapsing header's content and the tab bar. Closing shows
        // them again, with the tab bar only if categories are known. Both paths end by collapsing
        // the bar and locking its scrolling.
        searchResultVModel.setDrawerStateConsumer { isOpen ->
            if (isOpen) {
                if (1 == pageType) {
                    categoryInfoVModel.viewInterface.binding.frameLayout
                            .visibility = View.GONE
                } else {
                    shopInfoVModel.setCloseVisible(false)
                }
                if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo) {
                    sortTileFilterVModel.viewInterface.binding.rootLayout.visibility = View.GONE
                }
            } else {
                if (1 == pageType) {
                    categoryInfoVModel.viewInterface.binding.frameLayout
                            .visibility = View.VISIBLE
                } else {
                    shopInfoVModel.setCloseVisible(true)
                }
                if (ThemeManager.getInstance().isAppCategoryFilterStyleTwo && platforms.isNotEmpty()) {
                    sortTileFilterVModel.viewInterface.binding.rootLayout.visibility = View.VISIBLE
                }
            }
            lockAppBarScroll()
        }
        ViewPagerBinder.bind(container, this, searchResultVModel)
    }

    override fun initHeader(container: ViewGroup?) {
        super.initHeader(container)
        ViewPagerBinder.bind(container, this, createCategoryHeaderViewModel())
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)
        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0) and the
        // list cannot scroll further up.
        smartRefreshLayout.setEnableRefresh(
                verticalOffset == 0 && !searchResultVModel.canScrollUp)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Resetting isFirstPage makes the category fetch below bind the header directly.
        // finishRefresh runs at once, without waiting for either request.
        isFirstPage = true
        searchResultVModel.loadPage(true)
        if (1 == pageType) {
            loadCategoryInfo()
        }
        smartRefreshLayout.finishRefresh()
    }

    override fun onViewBound(view: View?) {
        // Only the category info fetch starts here.
        if (1 == pageType) {
            loadCategoryInfo()
        }
    }
}
