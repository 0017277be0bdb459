/*
 * Loads help-and-service data and shows it as a tabbed pager. When its view is bound, it starts
 * the request and styles the sliding tab layout. The response JSON becomes a HelpServiceModel: its
 * images go to the top-info callback, and each tab becomes a HelpServiceListVModel plus a title.
 * The list models are wrapped in a lazy pager and bound into the layout, and the tab layout is
 * attached with those titles. setTopInfoCallback must be called before a response arrives.
 */
package com.zalrimex.app.viewmodel.view

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.viewpager.widget.ViewPager
import com.azoya.cecsfn.R
import com.google.gson.reflect.TypeToken
import com.zalrimex.app.binding.SlidingTabBinding
import com.zalrimex.app.entity.HelpServiceModel
import com.zalrimex.app.entity.Images
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.item.CommonTabItem
import io.pritatec.http.entity.HttpResult
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.util.json.GsonUtils
import io.pritatec.viewmodel.common.LazyViewModelPager
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.functions.Consumer

class HelpCustomerServiceViewModel : BaseViewModel<BindingHolder<SlidingTabBinding>>(), ViewPager.OnPageChangeListener {

    /**
     * Cleared and rebuilt on each response; entry i matches tabNames[i] and pager page i.
     */
    private val helpServiceVModels = ArrayList<HelpServiceListVModel>()
    private val pageVModels = ArrayList<CommonTabItem>()
    private lateinit var viewPagerVModel: LazyViewModelPager
    /**
     * Nullable elements because arrayOfNulls creates the array before the names are filled in; for
     * example, three tabs give a three-slot array that is filled in order.
     */
    private var tabNames = emptyArray<String?>()
    /**
     * lateinit, so reading it before setTopInfoCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topInfoCallback: Consumer<Images>

    init {
        ObservableBoolean(false)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * refreshData later overrides the tab spacing, width and padding set here, depending on the
     * tab count.
     */
    private fun configureTabLayout() {
        viewInterface.binding.slidingTabLayout.setTabSpaceEqual(false)
        viewInterface.binding.slidingTabLayout.setIndicatorHeight(3F)
        viewInterface.binding.slidingTabLayout.setIndicatorWidth(56F)
        viewInterface.binding.slidingTabLayout.setIndicatorCornerRadius(3F)
        viewInterface.binding.slidingTabLayout.setIndicatorColor(ThemeManager.getInstance().mainColor)
        viewInterface.binding.slidingTabLayout.setTextSelectColor(ThemeManager.getInstance().mainColor)
        viewInterface.binding.slidingTabLayout.setTextUnselectColor(getColor(R.color.color_333333))
        viewInterface.binding.slidingTabLayout.setTextsize(14F)
        viewInterface.binding.slidingTabLayout.setTextBold(1)
        viewInterface.binding.slidingTabLayout.setDividerColor(getColor(R.color.color_dddddd))
        viewInterface.binding.slidingTabLayout.setDividerWidth(.5f)
        viewInterface.binding.slidingTabLayout.setTabPadding(0F)
    }

    private fun refreshData(model: HelpServiceModel) {
        helpServiceVModels.clear()
        topInfoCallback.accept(model.images)
        // With no tabs the names array is emptied, and the loop below runs zero times
        // because length is -1.
        if (!model.tabs.isEmpty()) {
            tabNames = arrayOfNulls(model.tabs.size)
        } else {
            tabNames = emptyArray()
        }

        run {
            var i = 0
            val length = model.tabs.size - 1
            while (i <= length) {
                tabNames[i] = model.tabs[i].name
                helpServiceVModels.add(HelpServiceListVModel(model.tabs[i].items))
                i++
            }
        }
        // More than four tabs scroll with a fixed width; fewer share the width evenly.
        viewInterface.binding.slidingTabLayout.setTabSpaceEqual(helpServiceVModels.size <= 4)
        // Six tabs get a fixed width of 85 and scroll; three tabs get width 0 and share the space;
        // zero tabs hit neither branch, so the width stays as configured.
        if (helpServiceVModels.size > 4) {
            viewInterface.binding.slidingTabLayout.setTabWidth(85F)
        } else if (helpServiceVModels.size > 0) {
            viewInterface.binding.slidingTabLayout.setTabWidth(0F)
            viewInterface.binding.slidingTabLayout.setTabPadding(0F)
        }
        bindViewPager()
    }

    /**
     * Builds a new pager on every refresh, replacing the previous one; the titles array must have
     * one entry per page for setViewPager.
     */
    private fun bindViewPager() {
        viewPagerVModel = LazyViewModelPager(helpServiceVModels)
        ViewPagerBinder.bind(viewInterface.binding.secondVModel, this, viewPagerVModel)
        viewInterface.binding.slidingTabLayout.setViewPager(viewPagerVModel.viewPager, tabNames)
    }

    private fun onHelpResult(result: HttpResult<*>) {
        // Casts the raw result to String? before parsing, so a non-string payload throws
        // ClassCastException; the TypeToken supplies the target type.
        val model = GsonUtils.fromJsonType<HelpServiceModel>(result.result as String?, object : TypeToken<HelpServiceModel>() {}.type)
        refreshData(model)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setTopInfoCallback(callback: Consumer<Images>): HelpCustomerServiceViewModel {
        this.topInfoCallback = callback
        return this
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Sets each item's selected flag to whether its index equals the new page; for example,
     * position 1 of three gives false, true, false.
     */
    override fun onPageSelected(position: Int) {
        run {
            var i = 0
            val length = pageVModels.size - 1
            while (i <= length) {
                pageVModels[i].isSelected=i==position
                i++
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun getItemLayoutId(): Int {
        return R.layout.view_help_customer_service
    }

    /**
     * The request only starts here; its result arrives later through the Rx chain, after
     * configureTabLayout has run.
     */
    override fun onViewBound(view: View?) {
        requestHelpData()
        configureTabLayout()
    }

    fun requestHelpData() {
        // Tied to the view model's lifecycle and also registered with addDisposable; errors are
        // only printed.
        val disposable = UserApi.getInstance().fetchHelpCustomerService()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Consumer { result -> onHelpResult(result) }, Consumer { logError(it) })
        addDisposable(disposable)
    }
}
