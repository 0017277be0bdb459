/*
 * Shows a horizontally scrolling row of category tabs, one per sub-category, and reports the
 * chosen category id through a callback. When the view is bound, the corner radius is picked
 * first, and then the tab views are built from the list passed in. A tap on a tab highlights it,
 * scrolls it into view and sends its category_id. A second tap on the selected tab clears the
 * highlight and sends -1. The selected index and the derived arrays are state shared by the click
 * handlers, and `withCallback` must be called before the first tap.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.ScrollTabsBinding
import com.zalrimex.app.entity.SubCategoriesModel
import com.zalrimex.app.ui.DrawableFactory
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.reactivex.functions.Consumer

/**
 * 子平铺筛选视图模型
 * 用于显示商品分类列表，支持单选分类筛选，再次点击已选分类则取消选中
 *
 * @property subCategories 子分类列表
 */
class ChildTileFilterViewModel(private val subCategories: List<SubCategoriesModel>) : BaseViewModel<BindingHolder<ScrollTabsBinding>>() {


    /**
     * Set only by `withCallback`; a tab tap before that call throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var subCallback: Consumer<Int>

    private var categoryNames = arrayOf<String>()

    /**
     * Index of the highlighted tab within `tabContainer`, or -1 when none is selected;
     * `clearSelection` relies on this -1 to do nothing.
     */
    private var selectedIndex = -1

    private var displayedCategories: MutableList<SubCategoriesModel> = mutableListOf()

    private val tabHeightField = ObservableField<Int>(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0))

    val tabHeight: ObservableField<Int>
        get() = tabHeightField

    /**
     * Public mirror of the current choice: the category_id of the selected tab, or -1 after a
     * deselect.
     */
    var selectedCategoryId: Int = -1

    private var cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)

    /**
     * Last offset passed to `scrollTo`, so repeated taps that compute the same target do not
     * scroll again; it starts at 0, so a first target of 0 is skipped.
     */
    private var lastScrollX = 0
    private val scrollBounds = Rect()

    /**
     * 创建标签背景选择器。
     * 根据选中状态创建不同的背景。
     *
     * @return 用于标签背景的 Drawable
     */
    private fun createTabBackground(): Drawable {

        // Each tab gets its own state-list drawable, so toggling `isSelected` on one view swaps
        // its stroke between the color_dddddd border and the theme main color without affecting
        // the others.
        val builder = top.defaults.drawabletoolbox.StateListDrawableBuilder()
        builder.normal(DrawableFactory.createStrokeCornerDrawable(
            ResourceHelper.getColor(R.color.color_ffffff),
            ResourceHelper.getColor(R.color.color_dddddd),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
            cornerRadius
        ))
        builder.selected(DrawableFactory.createStrokeCornerDrawable(
            ResourceHelper.getColor(R.color.color_ffffff),
            ThemeManager.getInstance().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
            cornerRadius
        ))

        return builder.build()
    }

    /**
     * 构建分类标签。
     * 根据分类列表动态创建标签视图。
     */
    private fun buildTabs() {

        // A non-empty list makes the strip 44dp tall; an empty list shrinks it to 1dp and returns
        // before the container is touched, so no tabs or click handlers exist.
        if (subCategories.isNotEmpty()) {
            tabHeightField.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_44))
        } else {
            tabHeightField.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1))
            return
        }


        displayedCategories = subCategories.toMutableList()


        // The array is sized to the category count and fully filled by the next loop, so each slot
        // holds a name before any tab is created.
        categoryNames = arrayOfNulls<String>(subCategories.size) as Array<String>

        subCategories.forEachIndexed { index, subCategoriesModel ->
            categoryNames[index] = subCategoriesModel.name
        }

        // Clearing first keeps container children one-to-one with `categoryNames`, which
        // `highlightTab`, `clearSelection` and the click handler's `indexOfChild` all rely on.
        viewInterface.binding.tabContainer.removeAllViews()

        categoryNames.forEachIndexed { browsingIndex, _ ->

            val textView = TextView(context)
            textView.text = categoryNames[browsingIndex]
            textView.maxLines = 1
            val paddingSmall = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9)
            textView.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
            textView.textSize = 13f
            textView.setTextColor(context.getColor(R.color.color_000000))
            textView.background = createTabBackground()

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
            layoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
            textView.layoutParams = layoutParams
            textView.setOnClickListener {
                // The index comes from the view's position, which matches `displayedCategories`
                // order. For example, with tabs A, B, C and nothing selected, tapping B gives 1: B
                // is highlighted and B's id is sent. Tapping B again goes to the else branch and
                // sends -1.
                val childIndex = viewInterface.binding.tabContainer.indexOfChild(it)

                if (selectedIndex != childIndex) {
                    highlightTab(childIndex)
                    selectedIndex = childIndex
                    scrollToSelected()
                    selectedCategoryId = displayedCategories[childIndex].category_id

                    subCallback.accept(selectedCategoryId)

                }else{
                    clearSelection()
                    selectedCategoryId = -1
                    subCallback.accept(selectedCategoryId)
                }

            }

            viewInterface.binding.tabContainer.addView(textView)

        }
    }

    private fun clearSelection() {
        if(selectedIndex < 0) return
        // The cast assumes every child is a TextView, which holds because `buildTabs` adds only
        // TextViews.
        val tabView = viewInterface.binding.tabContainer.getChildAt(selectedIndex) as TextView
        tabView.setTextColor(ResourceHelper.getColor(R.color.color_000000))
        tabView.isSelected = false
        tabView.paint.isFakeBoldText = false
        tabView.postInvalidate()

        selectedIndex = -1
    }

    /**
     * 滚动到选中的标签。
     * 根据当前选中的索引滚动到对应的标签位置。
     */
    private fun scrollToSelected() {
        if (categoryNames.isEmpty()) return
        // The target starts at the tab's right edge. The half-width of the scroll view (less its
        // paddings) is then taken off, and half of `scrollBounds` is added. For example, with left
        // 200, width 100, scroll view 600 wide, no padding and an empty `scrollBounds`: 300 − 300
        // + 0 = 0.
        val tabWidth = viewInterface.binding.tabContainer.getChildAt(selectedIndex).width
        var scrollX = viewInterface.binding.tabContainer.getChildAt(selectedIndex).left + tabWidth


        // The centring adjustment is skipped only for the first tab when it reports zero width,
        // which leaves the raw right-edge offset.
        if (selectedIndex > 0 || tabWidth > 0) {
            scrollX -= (viewInterface.binding.scrollView.width / 2 - viewInterface.binding.scrollView.paddingLeft - viewInterface.binding.scrollView.paddingRight).toInt()
            scrollX += (scrollBounds.right - scrollBounds.left) / 2
        }


        if (scrollX != lastScrollX) {
            lastScrollX = scrollX
            viewInterface.binding.scrollView.scrollTo(scrollX, 0)
        }

    }

    /**
     * 高亮指定标签。
     * 根据选中状态更新标签的样式。
     *
     * @param selectedIndex 要高亮的标签索引
     */
    private fun highlightTab(selectedIndex: Int) {
        // The parameter shadows the `selectedIndex` field, so the field is still the previous
        // value here. Callers assign the field afterwards.
        categoryNames.indices
            .forEach { index ->
                val tabView = viewInterface.binding.tabContainer.getChildAt(index) as TextView
                val isSelected = index == selectedIndex
                tabView.setTextColor(if (isSelected) ThemeManager.getInstance().mainColor else ResourceHelper.getColor(R.color.color_000000))
                tabView.isSelected = isSelected
                tabView.paint.isFakeBoldText = isSelected
                tabView.postInvalidate()
            }
    }

    /**
     * 设置回调函数。
     *
     * @param callback 回调函数
     * @return 当前 ChildTileFilterViewModel 实例（支持链式调用）
     */
    fun withCallback(callback: Consumer<Int>): ChildTileFilterViewModel {
        subCallback = callback
        return this
    }

    /**
     * 当视图绑定时调用。
     * 根据配置设置圆角半径并构建分类标签。
     *
     * @param view 绑定的视图
     */
    override fun onViewBound(view: View?) {
        // Style "1" enlarges the radius to 12dp. This must happen before `buildTabs` because every
        // tab background reads `cornerRadius` when it is created.
        if("1" == ThemeManager.getInstance().getAppProductListLayoutStyle()) cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12)
        buildTabs()

    }

    /**
     * 获取项目布局 Id。
     *
     * @return 子平铺筛选布局资源 Id
     */
    override fun getItemLayoutId(): Int {
        return R.layout.view_child_tile_filter
    }
}
