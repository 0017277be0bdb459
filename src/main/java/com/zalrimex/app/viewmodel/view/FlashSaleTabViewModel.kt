/*
 * Shows a flash-sale block with one tab per sale session and a pager of
 * `FlashSaleSectionViewModel` pages. `rebuildTabs` labels each session by comparing its start and
 * end strings with the current time, and it opens the first session that is upcoming or running.
 * Each page gets a finish action that resets the selection and the page list, then rebuilds, so
 * tabs are re-evaluated when a session ends. Binding runs `configureTabLayout` first, then the
 * colour overrides, which trigger the first rebuild.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.FlashSaleTabBinding
import com.zalrimex.app.entity.FlashSaleModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.flashsale.FlashSaleSectionViewModel
import com.zalrimex.app.util.ColorParser
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.DateUtils
import io.pritatec.viewmodel.common.ReusableViewPagerModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

/**
 * 促销选项卡视图模型
 * 提供限时抢购各场次的选项卡切换功能
 *
 * @property content 首页内容实体
 */
class FlashSaleTabViewModel(val content: HomeContentEntity, private val showHeader: Boolean) : BaseViewModel<BindingHolder<FlashSaleTabBinding>>() {

    /**
     * Readable from outside but set only here and in `applyColors`; it defaults to white until
     * `content.blankColor` overrides it.
     */
    var blankColor: Int = ResourceHelper.getColor(R.color.white)
        private set
    var tabBgColor: Int = ThemeManager.getInstance().mainColor
        private set

    /**
     * Replaced with a new model on every `rebuildTabs`, wrapping the current `items` list.
     */
    private lateinit var viewPagerVModel: ReusableViewPagerModel
    /**
     * 选项卡名称列表
     */
    private var tabNames: Array<String> = arrayOf()
    private var tabTimeTexts: Array<String> = arrayOf()
    /**
     * 视图模型列表
     */
    private val items: MutableList<FlashSaleSectionViewModel> = mutableListOf()

    /**
     * -1 means no session has been chosen yet. In list order, the first upcoming or running
     * session claims it, and the value falls back to 0 after the tabs are set.
     */
    private var selectedIndex = -1

    private fun createItemViewModel(flashSaleModel:FlashSaleModel): FlashSaleSectionViewModel {
        return FlashSaleSectionViewModel(content.tplType, showHeader).apply {
            setFlashSale(flashSaleModel)
            setThemeColorCode(content.addBtnColor)
            setCartVisible(content.isShowCountDown)
            setPageSize(content.showNum)
            setSectionContent(content)
            setMoreEntity(flashSaleModel.isShowMore)
            // When a section finishes, the selection and pages are wiped before the rebuild, so
            // the next pass re-picks a session against the current time.
            setOnFinishAction {
                selectedIndex = -1
                items.clear()
                rebuildTabs()
            }
        }
    }

    /**
     * 应用颜色配置。
     */
    private fun applyColors() {
        // Empty colour strings keep the defaults, which are white and the theme main color.
        if (!TextUtils.isEmpty(content.blankColor)) {
            blankColor = ColorParser.parseColor(content.blankColor)
        }
        if (!TextUtils.isEmpty(content.tabBgColor)) {
            tabBgColor = ColorParser.parseColor(content.tabBgColor)
        }
        rebuildTabs()
    }

    /**
     * 配置选项卡布局。
     */
    private fun configureTabLayout() {
        // 设置选项卡不等分
        viewInterface.binding.tabLayout.setTabSpaceEqual(false)
        // 设置指示器高度
        viewInterface.binding.tabLayout.setIndicatorHeight(0f)
        // 设置选项卡内边距
        viewInterface.binding.tabLayout.setTabPadding(0f)
        // 设置选项卡宽度
        viewInterface.binding.tabLayout.setTabWidth(TAB_WIDTH)
        // 设置选项卡文字加粗
        viewInterface.binding.tabLayout.setTextBold(TAB_TEXT_BOLD)
    }

    /**
     * 重建选项卡列表。
     * 根据内容实体中的促销模型列表创建选项卡。
     */
    private fun rebuildTabs() {

        // A null or empty list leaves the previous names, texts and items unchanged. On the first
        // call this means a pager with no pages.
        val list = content.flashSaleModel
        list?.run {
            if (isNotEmpty()) {

                tabNames = Array(list.size) { "" }
                tabTimeTexts = Array(list.size) { "" }
                list.forEachIndexed { index, flashSaleModel ->
                    if (!TextUtils.isEmpty(flashSaleModel.name)) tabNames[index] = flashSaleModel.name
                    else tabNames[index] = ""

                    // Times are compared as strings, which orders them correctly only when
                    // `async_start`/`async_end` use the same zero-padded format. A start exactly
                    // equal to now falls through to the "end" label. For example, sessions [ended,
                    // running, upcoming] get [end, in rush buying, start] labels and select index
                    // 1.
                    val now = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")
                    if (flashSaleModel.async_start > now) {// 开始时间大于当前时间
                        if (selectedIndex == -1) selectedIndex = index
                        tabTimeTexts[index] = DateUtils.formatDate(flashSaleModel.async_start, "yyyy-MM-dd HH:mm", "MM.dd HH:mm") + getString(R.string.flash_sale_start)
                    } else {
                        val currentTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")
                        if (flashSaleModel.async_start < currentTime) {// 开始时间小于当前时间
                            if (DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") < flashSaleModel.async_end) {// 当前时间在开始时间和结束时间中间
                                if (selectedIndex == -1) selectedIndex = index
                                tabTimeTexts[index] = getString(R.string.flash_sale_in_rush_buying)
                            }else{
                                tabTimeTexts[index] = getString(R.string.flash_sale_end)
                            }

                        }else{
                            tabTimeTexts[index] = getString(R.string.flash_sale_end)
                        }

                    }
                    // Pages are appended here and never reset in this method; the finish action
                    // clears them before calling back in.
                    items.add(createItemViewModel(content.flashSaleModel[index]))

                }

            }
        }


        // With fewer than 4 sessions the tabs share the width equally. With 4 or more, the fixed
        // 150 width from `configureTabLayout` applies and the tabs scroll.
        viewInterface.binding.tabLayout.setTabSpaceEqual(items.size < TAB_EQUAL_WIDTH_THRESHOLD)
        // 设置选中选项卡文字颜色
        viewInterface.binding.tabLayout.setTextSelectColor(tabBgColor)
        // 设置未选中选项卡文字颜色
        viewInterface.binding.tabLayout.setTextUnselectColor(tabBgColor)

        viewPagerVModel = ReusableViewPagerModel(items)
        // 设置自适应高度
        viewPagerVModel.setAdaptiveHeight(true)
        // 设置不平滑滚动
        viewPagerVModel.setSmoothScroll(SMOOTH_SCROLL_ENABLED)
        val viewPager = viewInterface.binding.pager
        ViewPagerBinder.bind(viewPager, this, viewPagerVModel)
        val tabLayout = viewInterface.binding.tabLayout

        // Names and time texts are parallel arrays indexed like `items`.
        tabLayout.setViewPager(viewPagerVModel.viewPager, tabNames, tabTimeTexts)
        if (selectedIndex == -1) selectedIndex = 0
        // The page switch is posted to the pager's queue so it runs after the binding set up just
        // above.
        viewPagerVModel.viewPager.post(Runnable {
            viewPagerVModel.setCurrentItem(selectedIndex)
        })

    }

    /**
     * 当视图绑定时调用。
     * 配置选项卡布局和应用颜色。
     *
     * @param view 绑定的视图
     */
    override fun onViewBound(view: View?) {
        // Layout settings go first because `rebuildTabs`, called from `applyColors`, overrides
        // `setTabSpaceEqual` based on the session count.
        configureTabLayout()
        applyColors()
    }

    /**
     * 获取项目布局 Id。
     *
     * @return 促销选项卡布局资源 Id
     */
    override fun getItemLayoutId(): Int {
        return R.layout.view_full_reduction_discount
    }

    companion object {
        private const val SMOOTH_SCROLL_ENABLED = false
        private const val TAB_WIDTH = 150f
        private const val TAB_TEXT_BOLD = 1
        private const val TAB_EQUAL_WIDTH_THRESHOLD = 4
    }


}
