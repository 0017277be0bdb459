/*
 * Backs one identity-card row. On binding, it sets the observable upload flag from the card's
 * image status and shows or hides the primary image. Opening the editor hands the card to the edit
 * screen in modify mode.
 */
package com.zalrimex.app.item

import android.view.View
import androidx.databinding.ObservableBoolean
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.CardImageBinding
import com.zalrimex.app.entity.IdentityCardModel
import com.zalrimex.app.view.activity.AddModifyIdentityCardActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class IdentityCardItem(private val hidden: Boolean, val identityCardModel: IdentityCardModel) : BaseViewModel<BindingHolder<CardImageBinding>>() {

    val uploaded = ObservableBoolean()

    override fun onViewBound(view: View?) {
        identityCardModel?.also {
            // The flag becomes true only when the status equals this exact string; any other
            // value, including null, makes it false.
            if ("\u5df2\u4e0a\u4f20" == it.identity_img_status) {
                uploaded.set(true)
            } else {
                uploaded.set(false)
            }
        }
        if (!hidden) {
            // INVISIBLE rather than GONE keeps the image's space in the layout when hidden.
            viewInterface.binding.primaryImage.visibility = View.VISIBLE
        } else viewInterface.binding.primaryImage.visibility = View.INVISIBLE
    }

    fun openEditor() {
        AddModifyIdentityCardActivity.start(context, "modify", identityCardModel)
    }

    override fun getItemLayoutId() = R.layout.item_identity_card
}
