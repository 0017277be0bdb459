/*
 * Builds the flash sale block from a home content entry: one tab and one pager page for each sale
 * session, each page backed by its own FlashSaleViewModel. When the view is bound, the tab strip
 * is styled, colors are taken from the content, and then buildTabs fills the title and status
 * arrays, creates the page models and binds the pager. A tab model's complete action clears the
 * selection and the model list and runs buildTabs again, so statuses are recomputed against the
 * current time.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.FlashSaleBinding
import com.zalrimex.app.entity.FlashSaleModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.flashsale.FlashSaleViewModel
import com.zalrimex.app.util.ColorParser
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.DateUtils
import io.pritatec.viewmodel.common.ReusableViewPagerModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

/**
 * 限时抢购
 */
class FlashSale(val content : HomeContentEntity,private val isCompact: Boolean) : BaseViewModel<BindingHolder<FlashSaleBinding>>() {
    /**
     * Replaced by a new instance on every buildTabs run. It is read only after buildTabs has
     * assigned it.
     */
    private lateinit var viewPagerVModel: ReusableViewPagerModel
    /**
     * Stays white unless the content supplies a non-empty blankColor in applyColors.
     */
    var blankColor: Int = ResourceHelper.getColor(R.color.white)
        private set
    /**
     * Defaults to the theme's main color. It is used for both selected and unselected tab text.
     */
    var tabBgColor: Int = ThemeManager.getInstance().mainColor
        private set

    /**
     * tabTitles and tabStatuses run parallel to content.flashSaleModel, so index i of each
     * describes session i. They are empty until buildTabs sizes them.
     */
    private var tabTitles = arrayOfNulls<String>(0)
    private var tabStatuses = arrayOfNulls<String>(0)
    private val tabModels = ArrayList<FlashSaleViewModel>()
    /**
     * -1 means no tab has been chosen yet. buildTabs keeps the first qualifying index and falls
     * back to 0.
     */
    private var selectedIndex = -1

    override fun getItemLayoutId(): Int = R.layout.view_flash_sale

    /**
     * Every page model shares the content's template type, cart button color and content entry.
     * Only the FlashSaleModel session differs from page to page.
     */
    private fun createTabModel(model : FlashSaleModel): FlashSaleViewModel {
        return FlashSaleViewModel(content.tplType,isCompact).apply {
            setFlashSale(model)
            setCartColor(content.addBtnColor)
            setContent(content)
            // The reset has to happen before the rebuild. Otherwise the new page models would be
            // appended to the old ones, and the old selected index would stop buildTabs from
            // picking a fresh one.
            setCompleteAction {
                selectedIndex = -1
                tabModels.clear()
                buildTabs()
            }
        }
    }


    /**
     * configureTabLayout has to run before applyColors, because applyColors ends in buildTabs,
     * which overrides the tab spacing based on the tab count.
     */
    override fun onViewBound(view: View?) {
        configureTabLayout()
        applyColors()
    }


    private fun configureTabLayout() {
        viewInterface.binding.tabLayout.setTabSpaceEqual(false)
        viewInterface.binding.tabLayout.setIndicatorHeight(0f)
        viewInterface.binding.tabLayout.setTabPadding(0f)
        viewInterface.binding.tabLayout.setTabWidth(110f)
        viewInterface.binding.tabLayout.setTextBold(1)
    }

    private fun applyColors() {
        if(!TextUtils.isEmpty(content.blankColor)) {
            blankColor = ColorParser.parseColor(content.blankColor)
        }

        if (!TextUtils.isEmpty(content.tabBgColor)) {
            tabBgColor = ColorParser.parseColor(content.tabBgColor)
        }
        buildTabs()
    }

    private fun buildTabs() {
        if(content.flashSaleModel!=null&&content.flashSaleModel.isNotEmpty()){

            tabTitles = arrayOfNulls(content.flashSaleModel.size)
            tabStatuses = arrayOfNulls(content.flashSaleModel.size)
            for (i in 0 until content.flashSaleModel.size) {
                val model = content.flashSaleModel[i] as FlashSaleModel
                if (!TextUtils.isEmpty(model.name)) {
                    tabTitles[i] = model.name
                } else {
                    // With no session name, the tab title is the start time reformatted from
                    // "yyyy-MM-dd HH:mm" to month, day and time.
                    tabTitles[i] = DateUtils.formatDate(model.async_start, "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm")
                }
                val start = model.async_start
                val curDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")

                // Plain string comparison orders the times correctly only because both strings use
                // the same zero-padded, fixed-width format. A start after now marks the session as
                // not yet begun, and the first such session becomes the selected tab.
                if (start.compareTo(curDate) > 0) {
                    if (selectedIndex == -1) {
                        selectedIndex = i
                    }
                    tabStatuses[i] = getString(R.string.flash_sale_begin)
                } else if (model.async_start.compareTo(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")) < 0 && DateUtils.formatNow("yyyy-MM-dd HH:mm:ss").compareTo(model.async_end) < 0) {
                    if (selectedIndex == -1) {
                        selectedIndex = i
                    }
                    tabStatuses[i] = getString(R.string.flash_sale_in_rush_buying)
                } else {
                    tabStatuses[i] = getString(R.string.flash_sale_end)
                }
                // One page model is added per session, in the same order as the titles, so pager
                // page i matches tab i.
                tabModels.add(createTabModel(content.flashSaleModel[i] as FlashSaleModel))
            }
        }
        // Fewer than four tabs share the width equally. With four or more tabs, each keeps the
        // fixed 110 width set earlier and the strip can scroll.
        viewInterface.binding.tabLayout.setTabSpaceEqual(tabModels.size < 4)
        viewInterface.binding.tabLayout.setTextSelectColor(tabBgColor)
        viewInterface.binding.tabLayout.setTextUnselectColor(tabBgColor)
        viewPagerVModel = ReusableViewPagerModel(tabModels).apply {
            //viewPager浮动高度
            setAdaptiveHeight(true)
            //关闭平滑滚动
            setSmoothScroll(false)
        }
        // The pager has to be bound before the tab layout is attached to
        // viewPagerVModel.viewPager.
        ViewPagerBinder.bind(viewInterface.binding.toolbar,this, viewPagerVModel)
        viewInterface.binding.tabLayout.setViewPager(viewPagerVModel.viewPager, tabTitles, tabStatuses)

        // If every session has ended, the first tab is shown.
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        // The call is posted so that the page switch happens after the pager has processed its new
        // models.
        viewPagerVModel.viewPager.post {
            viewPagerVModel.setCurrentItem(selectedIndex)
        }
    }
}
