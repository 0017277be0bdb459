/*
 * Binds a list of view models to a ViewPager and defers each page's loading until the page is
 * shown. On binding it posts a task that selects currentPage and loads it, and each later page
 * selection loads that page. Only pages whose view model is a LazyHelperOwner with a non-null
 * helper are loaded.
 */
package io.pritatec.viewmodel.common

import androidx.viewpager.widget.ViewPager
import io.pritatec.utils.lazy.LazyHelperOwner
import io.pritatec.vmodel.BaseViewModel

/**
 * ViewPager绑定ViewModel后进行懒加载的滑動
 *
 */
class LazyViewModelPager(viewModels: List<BaseViewModel<*>>) : ReusableViewPagerModel(viewModels), ViewPager.OnPageChangeListener {

    /**
     * Read when the posted task runs, so a value set before then decides the first page selected
     * and loaded; defaults to the first page.
     */
    var currentPage: Int = 0

    private fun scheduleLazyLoad() {
        // Select and lazily load the current page
        viewPager.post {
            setCurrentItem(currentPage)
            lazyLoadPage(currentPage)
        }
    }

    private fun lazyLoadPage(position: Int) {
        // Items that are not a LazyHelperOwner are skipped, as are owners whose lazyHelper is
        // null.
        val item = getItem(position) as? LazyHelperOwner ?: return
        item.lazyHelper?.load()
    }

    override fun bindPager() {
        super.bindPager()
        // Removing first keeps a repeated bindPager from registering this listener twice.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        scheduleLazyLoad()
    }


    override fun onPageScrollStateChanged(state: Int) {
        //Nothing
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing
    }

    override fun onPageSelected(position: Int) {
        lazyLoadPage(position)
    }


}
