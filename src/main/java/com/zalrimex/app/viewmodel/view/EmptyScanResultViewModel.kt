/*
 * Backs an empty-result view by supplying its layout, a rounded background in the theme's main
 * colour, and a handler that opens the search screen.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ViewEmptyScanResultBinding
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.SearchActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

class EmptyScanResultViewModel : BaseViewModel<BindingHolder<ViewEmptyScanResultBinding>>() {

    fun openSearch() {
        // Opens SearchActivity with mode 0 and no keyword.
        SearchActivity.start(context, 0)
    }

    /**
     * Built anew on each call from the current LocalTheme main colour, with a corner size of dp_20
     * converted to pixels.
     */
    fun createMainBackground(): Drawable {
        return DrawableFactory.createRectangleCornerDrawable(
            LocalTheme.get().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)
        )
    }

    override fun onViewBound(view: View?) {

    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_empty_scan_result
    }
}
