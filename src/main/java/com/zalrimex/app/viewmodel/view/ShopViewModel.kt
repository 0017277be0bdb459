/*
 * The shop tab screen has two parts. A search bar flips through hot search words. Below it, a tab
 * strip sits over a lazy pager of ShopListViewModels: one "all" list for category 0, plus one per
 * category from the server. onViewBound subscribes to a sticky refresh event that reloads the hot
 * words, loads the hot words and categories once, and styles the tab layout. hideItems mirrors the
 * flipper's children in the same order, so openSearch can use the flipper's displayed index to
 * search for the word the user is currently seeing.
 */
package com.zalrimex.app.viewmodel.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableBoolean
import androidx.viewpager.widget.ViewPager
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.TabFlipperBinding
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.entity.HideItemModel
import com.zalrimex.app.entity.HotDarkWordModel
import com.zalrimex.app.entity.ShopClassifyModel
import com.zalrimex.app.api2.ShopRepository
import com.zalrimex.app.api2.SearchRepository
import com.zalrimex.app.item.CommonTabItem
import com.zalrimex.app.view.activity.SearchActivity
import io.pritatec.http.entity.HttpResult
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.common.LazyViewModelPager
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

class ShopViewModel: BaseViewModel<BindingHolder<TabFlipperBinding>>(), ViewPager.OnPageChangeListener {

    val hotWordVisible: ObservableBoolean = ObservableBoolean(false)
    private var tabTitles = arrayOf<String>()
    private val shopListVModels: MutableList<ShopListViewModel> = mutableListOf()
    private val tabVModels: MutableList<CommonTabItem> = mutableListOf()
    private lateinit var viewPagerVModel: LazyViewModelPager
    /**
     * Holds the same entries, in the same order, as the flipper's child views. It is empty while
     * only the placeholder hint is shown.
     */
    private val hideItems = arrayListOf<HideItemModel>()

    override fun getItemLayoutId(): Int {
        return R.layout.view_shop
    }

    override fun onViewBound(view: View?) {
        observeRefreshEvent()
        loadHotWords()
        loadCategories()
        setupTabLayout()
    }

    private fun observeRefreshEvent() {
        // The subscription is sticky, so an event posted earlier is delivered as soon as it
        // subscribes. In that case hot words are requested twice on bind, once here and once from
        // loadHotWords. Null payloads are filtered out before the reload.
        addDisposable(EventBus.getInstance().observeSticky(String::class.java, "RX_EVENT_REFRESH_DARK_WORDS")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer<String>())
                .doOnNext {
                    // 更新热词
                    loadHotWords()
                }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopViewModel::class.java.simpleName + "_addonShopCartObserver_")))
    }

    private fun loadHotWords() {
        addDisposable(SearchRepository.getInstance().hotDarkWords
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer<HttpResult<HotDarkWordModel>>())
                .doOnNext {
                    showHotWords(it.result as HotDarkWordModel)
                }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopViewModel::class.java.simpleName + "_getHotDarkList_")))
    }

    private fun showHotWords(hotDarkWordModel: HotDarkWordModel?) {
        // The flipper and hideItems are cleared first, so each reload from the refresh event
        // rebuilds the word list instead of appending to it.
        hotWordFlipper.stopFlipping()
        hotWordFlipper.removeAllViews()
        hideItems.clear()
        // With no model or no items, a single placeholder built from the search hint string is
        // shown. hideItems stays empty, which makes openSearch open a plain search.
        if (hotDarkWordModel == null || hotDarkWordModel.hide_items.isEmpty()) {
            val words = getString(R.string.str_search_product)
            val linearLayout = createHotWordView(words)
            hotWordFlipper.addView(linearLayout)
        }else {
            hideItems.addAll(hotDarkWordModel.hide_items)
            for (i in 0 until hotDarkWordModel.hide_items.size) {
                // component2 is the item's second property. The same value is shown here and
                // passed to SearchActivity in openSearch.
                val words = hotDarkWordModel.hide_items[i].component2()
                val linearLayout = createHotWordView(words)
                hotWordFlipper.addView(linearLayout)
            }
            // Flipping starts only when there are at least two words; a single word stays still.
            if (hotDarkWordModel.hide_items.size > 1) {
                hotWordFlipper.startFlipping()
            }else {
                hotWordFlipper.stopFlipping()
            }
        }
    }

    /**
     * Builds a horizontal row centred in the flipper: a 14dp search icon with a 5dp right margin,
     * then a grey, single-line, 14sp text.
     */
    private fun createHotWordView(words: String): LinearLayout {
        val flParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        flParams.gravity = Gravity.CENTER
        val linearLayout = LinearLayout(viewInterface.context)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.layoutParams = flParams
        val ivImageView = ImageView(viewInterface.context)
        ivImageView.setImageResource(R.drawable.ic_search)
        val lParams = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14))
        lParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5)
        lParams.gravity = Gravity.CENTER
        ivImageView.layoutParams = lParams
        linearLayout.addView(ivImageView)

        val textView = TextView(viewInterface.context)
        textView.text = words
        textView.setTextColor(ResourcesCompat.getColor(resources, R.color.color_999999, null))
        textView.setSingleLine()
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER
        linearLayout.addView(textView)

        return linearLayout
    }

    /**
     * A failure is only printed, leaving the tabs empty and contentFrame as it was.
     */
    private fun loadCategories() {
        val disposable = ShopRepository.getInstance().shopCategories
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({
                    showCategories(it.result as ShopClassifyModel)
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        addDisposable(disposable)
    }

    private fun showCategories(model: ShopClassifyModel?) {
        // The "all" list is added on every call, before the model is checked. Example: categories
        // A and B give tabTitles of "all", A, B and lists for 0, A.key and B.key. A non-null but
        // empty category list hides contentFrame, yet it still builds a pager with just the "all"
        // tab.
        shopListVModels.add(ShopListViewModel(0))
        if (model?.categories.isNullOrEmpty()) {
            viewInterface.binding.contentFrame.visibility = View.GONE
        }else {
            viewInterface.binding.contentFrame.visibility = View.VISIBLE
        }
        if (model?.categories != null){
            // The array is sized categories + 1, leaving slot 0 for "all", so title i + 1 lines up
            // with the list added for category i.
            tabTitles = Array(model!!.categories.size + 1) { "" }
            tabTitles[0] = getString(R.string.str_all)
        }
        model?.categories?.let { categories ->
            for (i in 0 until categories.size) {
                shopListVModels.add(ShopListViewModel(categories[i].key))
                tabTitles[i + 1] = categories[i].title
            }
            setupViewPager()
        }
    }

    private fun setupViewPager() {
        // The tab layout matches titles to pages by index, so tabTitles and shopListVModels must
        // have the same length and order.
        viewPagerVModel = LazyViewModelPager(shopListVModels)
        ViewPagerBinder.bind(viewInterface.binding.footerInclude, this, viewPagerVModel)
        viewInterface.binding.tabLayout.setViewPager(viewPagerVModel.getViewPager(), tabTitles)
    }

    /**
     * The tabs are styled at bind time, before any categories arrive. The indicator and the
     * selected text use the theme's main colour.
     */
    private fun setupTabLayout() {
        viewInterface.binding.tabLayout.setTabSpaceEqual(false)
        viewInterface.binding.tabLayout.setIndicatorHeight(2f)
        viewInterface.binding.tabLayout.setIndicatorWidth(40f)
        viewInterface.binding.tabLayout.setIndicatorCornerRadius(2f)
        viewInterface.binding.tabLayout.setIndicatorColor(ThemeManager.getInstance().mainColor)
        viewInterface.binding.tabLayout.setTextSelectColor(ThemeManager.getInstance().mainColor)
        viewInterface.binding.tabLayout.setTextUnselectColor(getColor(R.color.color_333333))
        viewInterface.binding.tabLayout.setTextsize(14f)
        viewInterface.binding.tabLayout.setTextBold(1)
    }

    private val hotWordFlipper: ViewFlipper
        get() {
            return viewInterface.binding.viewFlipper
        }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until tabVModels.size) {
            tabVModels[i].setSelected(i == position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun openSearch() {
        if (!hideItems.isNullOrEmpty()) {
            // displayedChild is a valid index into hideItems because both were filled by the same
            // loop in showHotWords.
            val item = hideItems[hotWordFlipper.displayedChild]
            SearchActivity.start(context, 3, item.component2())
        }else {
            SearchActivity.start(context, 3)
        }
    }

    fun notifyShopListTop() {
        // The payload is an empty string; subscribers react only to the event name.
        EventBus.getInstance().post("", "RX_EVENT_SHOP_LIST_IS_TOP")
    }
}
