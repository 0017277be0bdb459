/*
 * Drives the header above search results: keyword box, back, menu, a new search and a layout
 * toggle. On bind it seeds the toggle from the theme's default product list style, draws the
 * rounded backgrounds, sets the icon and, for search type 2, sets a points hint. toggleMode flips
 * the shared toggled flag, updates the icon and reports the new value through toggleCallback.
 */
package com.zalrimex.app.viewmodel.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ProfileBinding
import com.zalrimex.app.dialog.StatusBarDialog
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.SearchActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.StringUtils
import io.pritatec.vmodel.BaseViewModel
import io.reactivex.functions.Consumer

class SearchResultHeaderViewModel(
    private val keyword: String,
    private val customTitle: String?,
    val searchType: Int,
    private val toggleCallback: Consumer<Boolean>
) : BaseViewModel<BindingHolder<ProfileBinding>>() {
    val keywordText = ObservableField<String>()
    val toggled = ObservableBoolean(false)

    /**
     * Read from the binding on each access, so it is valid only after the view is bound.
     */
    private val keywordLayout: LinearLayout
        get() = viewInterface.binding.keywordLayout

    private val searchBgView: View
        get() = viewInterface.binding.searchView

    private fun applyBackground() {
        searchBgView.background = DrawableFactory.createRectangleCornerDrawable(
            ResourceHelper.getColor(R.color.color_f4f4f4),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35)
        )
        keywordLayout.background = DrawableFactory.createRectangleCornerDrawable(
            Color.WHITE,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35)
        )
    }

    private fun updateToggleIcon() {
        // The icon is set by hand from toggled, so every change to the flag must be followed by
        // this call.
        if (toggled.get()) {
            viewInterface.binding.avatar.setImageResource(R.drawable.icon_toggle_vertical)
        } else {
            viewInterface.binding.avatar.setImageResource(R.drawable.icon_toggle_horizontal)
        }
    }

    private fun updateHint() {
        // Only type 2 gets a text, built from the theme's points name. For other types keywordText
        // stays unset.
        if (searchType == 2) {
            keywordText.set(
                getFormattedString(
                    R.string.multiple_points,
                    LocalTheme.get().pointsName
                )
            )
        }
    }

    /**
     * Assumes the context is an Activity; any other context makes the cast throw.
     */
    fun finishActivity() {
        (context as Activity).finish()
    }

    fun showMenu() {
        val dialog = StatusBarDialog(context)
        dialog.show()
    }

    fun openSearch() {
        // Type 0 carries the current keyword into the new search, while other types start it
        // without one.
        if (searchType == 0) {
            SearchActivity.start(context, 2, keyword)
        } else {
            SearchActivity.start(context, 2)
        }
    }

    fun openSearchAndFinish() {
        // Starts a new search screen before closing this one.
        SearchActivity.start(context, 2)
        (context as Activity).finish()
    }

    fun toggleMode() {
        // The flag is flipped first, so both the icon and the callback see the new value.
        toggled.set(!toggled.get())
        updateToggleIcon()

        toggleCallback.accept(toggled.get())
    }

    override fun onViewBound(view: View?) {
        // Seeds the toggle from the theme on every bind without calling toggleCallback.
        toggled.set(LocalTheme.get().isProductListDefaultStyleTwo)
        applyBackground()
        updateToggleIcon()
        updateHint()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_search_result_header
    }

    /** The keyword the header's binding shows. */
    fun getKeyword(): String = keyword

    /**
     * customTitle is used only when it is not blank; otherwise the keyword is shown, with null
     * mapped to an empty string.
     */
    val displayTitle: String?
        get() = if (StringUtils.isAllNotBlank(customTitle)) {
            customTitle
        } else StringUtils.nullToEmpty(keyword)

}
