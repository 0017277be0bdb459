/*
 * Builds the text of a privacy-agreement dialog whose named passages open web pages, and supplies
 * backgrounds and button actions for data binding. On view binding, setupAgreementText chooses the
 * message by dialogType and marks the service and privacy passages as clickable spans, plus the
 * operator protocol passage for type 1. It then publishes the text through agreementText and
 * enables link clicks on the bound text view. protocolUrl and protocolName are set only when
 * dialogType is not 0.
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.ConstraintTextDialogBinding
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.WebViewActivity
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.viewmodel.common.base.BaseWebViewModel
import io.reactivex.functions.Action
import org.json.JSONObject

/**
 * dialogType 0 shows only the stored tip; any other value also appends the operator protocol
 * title. closeDialogCallBack runs on confirmation, before the dialog closes.
 */
class PrivacyAgreementDialogViewModel(
    private val dialogType: Int,
    private val closeDialogCallBack: Action
) : BaseRecyclerBindingVModel<ConstraintTextDialogBinding>() {

    private val agreementText = ObservableField<SpannableString>()
    private var agreementMessage: String = ""

    private var protocolUrl: String = ""

    private var protocolName: String = ""

    fun getAgreementText(): ObservableField<SpannableString> {
        return agreementText
    }

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_privacy_agreement
    }

    override fun onViewBound(view: View?) {
        setupAgreementText()
    }

    private fun setupAgreementText() {
        if (dialogType == 0){
            agreementMessage = getString(R.string.privacy_agreement_tip)
        }else{
            // Operator info is parsed as JSON; JSONObject.get throws if telecom, protocolName or
            // protocolUrl is missing, and the cast throws if protocolUrl is not a string.
            val result = com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getOperatorInfo(context)
            val json = JSONObject(result)
            val carrierName = json.get("telecom")
            val name = json.get("protocolName")
            protocolUrl = json.get("protocolUrl") as String
            // The wrapped title is appended to the message and searched for again below, so its
            // span covers the brackets too; for name X it spans the three characters 《X》.
            protocolName = "《$name》"
            agreementMessage = getString(R.string.privacy_agreement_tip) + protocolName
        }

        val serviceMessage = this.getString(R.string.privacy_agreement_tip1)
        // The span uses the first occurrence: for a message "Read A and B" and tip1 "A", it covers
        // 5 to 6. The message must contain tip1, since indexOf gives -1 otherwise and setSpan
        // rejects a negative start.
        val serviceIndex = agreementMessage.indexOf(serviceMessage)
        var agreementSpan = SpannableString(agreementMessage)
        agreementSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(ThemeManager.getInstance().getServiceUrl())
            }
            // Draws the link in the fixed blue with no underline; the other two spans repeat this
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = getColor(R.color.color_2b73e7)
            }
        }, serviceIndex, serviceIndex + serviceMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privateMessage = this.getString(R.string.privacy_agreement_tip2)
        val privateIndex = agreementMessage.indexOf(privateMessage)

        agreementSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(ThemeManager.getInstance().getPrivacyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = getColor(R.color.color_2b73e7)
            }
        }, privateIndex, privateIndex + privateMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // When the tip already contains the same bracketed title, indexOf picks that earlier copy
        // instead of the appended one.
        if (1 == dialogType) {
            val protosl = protocolName//闪验协议
            val protocolIndex = agreementMessage.indexOf(protosl)
            agreementSpan.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebPage(getProtocolUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = getColor(R.color.color_2b73e7)
                }
            }, protocolIndex, protocolIndex + protosl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        agreementText.set(agreementSpan)
        // Without LinkMovementMethod the text view does not pass taps on to the ClickableSpan
        // objects.
        viewInterface.binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openWebPage(url: String) {
        WebViewActivity.start(context, null, url, BaseWebViewModel.WebContentType.URL)
    }

    fun dismissDialog() {
        if (viewInterface.dialog != null) {
            viewInterface.dialog.dismiss()
        }
    }

    /**
     * The callback runs only when a dialog is attached, and before dismiss is called.
     */
    fun confirmAndDismiss(){
        if (viewInterface.dialog != null) {
            closeDialogCallBack.run()
            viewInterface.dialog.dismiss()
        }
    }

    fun getProtocolUrl() : String{
        return protocolUrl
    }

    /**
     * Main theme colour fill with dp_20 rounded corners; the light variant below is white with
     * dp_10 corners.
     */
    fun getPrimaryBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
    }

    fun getLightBackground(): Drawable? {
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    }

    fun getPrimaryOutlineBackground(): Drawable {
        // 主题色描边的圆角背景
        return DrawableFactory.createStrokeCornerDrawable(getColor(R.color.color_ffffff), ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
    }
}
