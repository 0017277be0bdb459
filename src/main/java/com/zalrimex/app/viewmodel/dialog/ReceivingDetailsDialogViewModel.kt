/*
 * Shows an award's shipping details in a dialog. On view binding it formats the logistics company
 * and tracking number into bound fields, and it falls back to a not-available label when either
 * one is empty. It also joins the receiver name and phone. The tracking number can then be copied
 * to the clipboard, which a toast confirms.
 */
package com.zalrimex.app.viewmodel.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.LogisticsDialogBindingBase
import com.zalrimex.app.entity.Awards
import io.pritatec.utils.core.ToastUtils
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel

class ReceivingDetailsDialogViewModel(context: Context, val awards : Awards) : BaseRecyclerBindingVModel<LogisticsDialogBindingBase>() {

    private var logisticsCompanyField = ObservableField<String>()
    private var trackingNumberField = ObservableField<String>()
    private var receiverInfoField = ObservableField<String>()

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_receiving_details
    }

    fun getLogisticsCompanyField(): ObservableField<String> {
        return logisticsCompanyField
    }

    fun getTrackingNumberField(): ObservableField<String> {
        return trackingNumberField
    }

    fun getReceiverInfoField(): ObservableField<String> {
        return receiverInfoField
    }

    override fun onViewBound(view: View?) {
        // TextUtils.isEmpty counts both null and an empty string as missing, so either one puts
        // the not-available text into the same format string.
        if (TextUtils.isEmpty(awards.logistics_company)) {
            logisticsCompanyField.set(String.format(getString(R.string.str_logistics_company_empty),getString(R.string.str_not_available)))
        } else {
            logisticsCompanyField.set(String.format(getString(R.string.str_logistics_company_empty),awards.logistics_company))
        }

        if (TextUtils.isEmpty(awards.track_number)) {
            trackingNumberField.set(String.format(getString(R.string.str_logistics_tracking_number),getString(R.string.str_not_available)))
        } else {
            trackingNumberField.set(String.format(getString(R.string.str_logistics_tracking_number),awards.track_number))
        }

        // Name and phone are joined by three spaces, with no empty check.
        receiverInfoField.set(awards.receiver_name + "   " + awards.receiver_phone)

    }

    fun copyTrackingNumber() {
        // Copies track_number as it stands, even when the dialog showed the not-available label;
        // the clip is labelled logisticsNum.
        val clipData = ClipData.newPlainText("logisticsNum", awards.track_number)
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(clipData)
        ToastUtils.showResText(R.string.str_tracking_number_copied)
    }

    fun dismissDialog() {
        viewInterface.dialog.dismiss()
    }
}
