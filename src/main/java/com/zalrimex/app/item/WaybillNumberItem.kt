/*
 * Backs one waybill row of a logistics record. When bound with a carrier link, it copies the
 * description into a SpannableString and turns the localized official-website phrase into a
 * clickable span that opens the link in a viewing app. The text view gets a link movement method
 * so taps reach that span. A separate action copies the track number to the clipboard and confirms
 * with a toast.
 */
package com.zalrimex.app.item

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.DetailRecordBinding
import com.zalrimex.app.entity.LogisticsEntity
import com.zalrimex.app.ui.DrawableFactory
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.vmodel.BaseViewModel

class WaybillNumberItem(val trackInfo: LogisticsEntity.TrackInfo) : BaseViewModel<BindingHolder<DetailRecordBinding>>() {

    val linkedText = ObservableField<SpannableString>()

    /**
     * Stays empty until a bind finds a non-empty carrier link.
     */
    var description: String = ""

    override fun getItemLayoutId() = R.layout.item_waybill_number_info

    override fun onViewBound(view: View?) {
        initCarrierLink()
    }

    // Turns the "official website" text in the description into a link to the carrier's page
    private fun initCarrierLink() {
        val trackInfo = trackInfo

        // Without a carrier link nothing is set here, so linkedText stays null for this item.
        if (!TextUtils.isEmpty(trackInfo.carriers_link)) {
            description = trackInfo.description
            val linkTip = getString(R.string.official_website)
            // Only the first occurrence is linked; if the phrase is absent (index -1) the text is
            // shown plain with no span. For example, a four-character phrase found at index 4 is
            // spanned from 4 up to, but not including, 8.
            val highlightStart = description.indexOf(linkTip)
            val spannableString = SpannableString(this.description)
            if (highlightStart >= 0) {
                spannableString.setSpan(CarrierLinkSpan(trackInfo, this), highlightStart, highlightStart + linkTip.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            linkedText.set(spannableString)
            // Without LinkMovementMethod a ClickableSpan is drawn but never receives clicks.
            viewInterface.binding.nameText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class CarrierLinkSpan(private val trackInfo: LogisticsEntity.TrackInfo, private val item: WaybillNumberItem) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the default link styling from super and then drops only the underline.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val uri = Uri.parse(trackInfo.carriers_link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            item.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

    }
    val cornerBackground: Drawable
        get() = DrawableFactory.createRectangleCornerDrawable(getColor(R.color.white), getColor(R.color.color_bbbbbb), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    fun copyTrackNumber() {
        // The label only describes the clip; the clipboard holds the raw track number.
        val clipData = ClipData.newPlainText("logisticsNum", trackInfo.track_number)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showResText(R.string.str_waybill_number_copied)
    }

}
