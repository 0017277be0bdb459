/*
 * Backs a footer row whose click runs an Action supplied from outside, and whose background is a
 * pressable rounded shape in the theme's main colour.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.ViewModelOnlyBinding
import com.zalrimex.app.ui.DrawableFactory
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.reactivex.functions.Action

class IdentityCardFooterViewModel : BaseViewModel<BindingHolder<ViewModelOnlyBinding>>() {

    /**
     * Must be assigned by the owner before the footer can be clicked.
     */
    lateinit var addIdentityCardAction: Action

    fun runAddIdentityCardAction() {
        if (addIdentityCardAction != null) {
            // Any exception thrown by the action is printed and not rethrown.
            try {
                addIdentityCardAction.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Rebuilt from the current theme colour on each call, with dp_22 converted to pixels for the
     * corners.
     */
    fun createFooterBackground(): Drawable? {
        return DrawableFactory.createSolidCornerPressDrawable(
            LocalTheme.get().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)
        )
    }

    override fun onViewBound(view: View?) {

    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_identity_card_footer
    }

}
