/*
 * Backs a global popup dialog whose layout binds to the wrapped popup model. A redirect click
 * opens the model's link and then dismisses the dialog; binding the view does nothing extra.
 */
package com.zalrimex.app.viewmodel.dialog

import android.text.TextUtils
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.DialogGlobalBinding
import com.zalrimex.app.entity.PopupWindowModel
import com.zalrimex.app.util.PageRouter
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel

class GlobalPopupDialogViewModel(private val popupModel: PopupWindowModel) : BaseRecyclerBindingVModel<DialogGlobalBinding>() {

    fun getPopupModel(): PopupWindowModel {
        return popupModel
    }

    /**
     * When redirect_url is empty this does nothing, and the dialog stays open.
     */
    fun onRedirectClick() {
        if (!TextUtils.isEmpty(popupModel.redirect_url)) {
            PageRouter.openLink(context, popupModel.redirect_url)
            closeDialog()
        }
    }

    /**
     * Dismisses only if the host view interface currently holds a dialog.
     */
    fun closeDialog() {
        if (viewInterface.dialog != null) {
            viewInterface.dialog.dismiss()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_global
    }

    override fun onViewBound(view: View?) {

    }
}
