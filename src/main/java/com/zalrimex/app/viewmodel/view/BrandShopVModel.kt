/*
 * Hosts a two-page pager (brands at index 0, shop at index 1) and slides an indicator view under
 * the tab label of the selected page. The selection lives in one observable boolean,
 * firstPageSelected. Tab clicks write it through selectFirstPage or selectSecondPage, swipes write
 * it through onPageSelected, and a callback registered in onViewBound moves the indicator on every
 * change. The observer is registered before the starting page is chosen, so starting on page 1
 * already moves the indicator. ObservableBoolean notifies only when its value changes, so starting
 * on page 0 leaves the indicator where the layout puts it.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.azoya.cecsfn.R
import com.zalrimex.app.AppContext
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ViewBrandShopBinding
import com.zalrimex.app.ui.DrawableFactory
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.StatusBarUtils
import io.pritatec.viewmodel.common.LazyViewModelPager
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder

class BrandShopVModel : BaseViewModel<BindingHolder<ViewBrandShopBinding>>(), ViewPager.OnPageChangeListener {
    private lateinit var viewPagerVModel: LazyViewModelPager
    /**
     * Reused for every indicator move and cloned from the current layout before each change, so it
     * always starts from the constraints now on screen.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Read once when the object is built, so later theme changes are not picked up through this
     * field.
     */
    private var themeColor = ObservableInt(LocalTheme.get().mainColor)
    private var firstPageSelected = ObservableBoolean(true)

    private fun getRootLayout(): ConstraintLayout? {
        return viewInterface.binding.rootLayout
    }

    private fun observeSelection() {
        firstPageSelected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // True maps to the product label and false to the detail label; page indices are
                // set elsewhere and must stay in the same order.
                if (getFirstPageSelected().get()) {
                    applyIndicatorConstraint(R.id.tv_product)
                } else {
                    applyIndicatorConstraint(R.id.tv_detail)
                }
            }
        })
    }

    /**
     * Connecting both the start and end edges of view_indicator to the target's matching edges
     * centers the indicator horizontally on that label.
     */
    private fun applyIndicatorConstraint(targetViewId: Int) {
        constraintSet.clone(getRootLayout())
        constraintSet.connect(
            R.id.view_indicator, ConstraintSet.START,
            targetViewId, ConstraintSet.START
        )
        constraintSet.connect(
            R.id.view_indicator, ConstraintSet.END,
            targetViewId, ConstraintSet.END
        )
        // The delayed transition must begin before applyTo so the constraint change animates
        // instead of jumping; the !! throws if the binding has no root layout.
        TransitionManager.beginDelayedTransition(getRootLayout()!!)
        constraintSet.applyTo(getRootLayout())
    }

    fun getScreenWidth(): Int {
        return StatusBarUtils.getStatusBarHeight(AppContext.get())
    }

    fun getFirstPageSelected() = firstPageSelected

    /**
     * The flag is set first so the indicator starts moving at once; the later onPageSelected(1)
     * sets the same value again, which notifies no one.
     */
    fun selectSecondPage() {
        firstPageSelected.set(false)
        viewPagerVModel.getViewPager().setCurrentItem(1, true)
    }

    fun selectFirstPage() {
        firstPageSelected.set(true)
        viewPagerVModel.getViewPager().setCurrentItem(0, true)
    }

    override fun getItemLayoutId() = R.layout.view_brand_shop

    override fun onPageScrollStateChanged(state: Int) {
        //ignore
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //ignore
    }

    /**
     * Any position other than 0 counts as the second page.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            firstPageSelected.set(true)
        } else {
            firstPageSelected.set(false)
        }
    }

    override fun onViewBound(view: View?) {
        observeSelection()
        // This order fixes what firstPageSelected means: index 0 is brands and index 1 is shop.
        val items = ArrayList<BaseViewModel<*>>()
        items.add(BrandsPageViewModel(2))
        items.add(ShopViewModel())

        viewPagerVModel = LazyViewModelPager(items)
        ViewPagerBinder.bind(viewInterface.binding.pagerInclude, this, viewPagerVModel)
        // Without this listener, swipes would change the page but leave the flag and the indicator
        // behind.
        viewPagerVModel.getViewPager().addOnPageChangeListener(this)

        //默认选中品牌
        if (LocalTheme.get().isDefaultBrandNavEnabled) {
            // The flag is set together with currentPage so the indicator matches the page the
            // pager opens on.
            firstPageSelected.set(true)
            viewPagerVModel.currentPage = 0
        } else {
            firstPageSelected.set(false)
            viewPagerVModel.currentPage = 1
        }
    }

    /**
     * Builds a new drawable on each call from the theme main color and the dp_2 dimension in
     * pixels.
     */
    fun getDecreaseIconDrawable(): Drawable? {
        return DrawableFactory.createSolidCornerDrawable(
            LocalTheme.get().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        )
    }
}
