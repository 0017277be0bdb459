/*
 * Drives one row of the capital-flow list from the CapitalFlowListModel passed in. onViewBound
 * turns the signed amount and status code into amount text, status label, icon, colors and badge
 * background, then fills the remark and, when a creation time exists, a month heading and a time
 * line. Texts go through ObservableFields for data binding, while the styling writes straight into
 * the binding held by viewInterface, so all of it must run after a view is bound.
 */
package com.zalrimex.app.item

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.CapitalFlowBinding
import com.zalrimex.app.entity.CapitalFlowListModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PriceFormatter
import com.zalrimex.app.util.ViewLocationUtil
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.DateUtils
import io.pritatec.vmodel.BaseViewModel
import org.jetbrains.anko.backgroundDrawable

class CapitalFlowViewModel(
    private val mCapitalFlowData: CapitalFlowListModel,
    val isShowDate: Boolean
) : BaseViewModel<BindingHolder<CapitalFlowBinding>?>() {
    /**
     * Filled in onViewBound; dateText and timeText stay unset when created_at is null.
     */
    val amountText = ObservableField<String>()
    val statusText = ObservableField<String>()
    val remarkText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val timeText = ObservableField<String>()
    override fun getItemLayoutId(): Int = R.layout.item_capital_flow

    /**
     * Codes 2 to 5 each pick an icon, label and badge style; any other code gets the withdrawable
     * icon, an empty label, no badge background and a 12dp top margin on the amount instead of 0.
     */
    private fun bindAmountAndStatus(status: Int, currencySymbol: String, amount: Number) {
        val mAmount = PriceFormatter.trimPrice(amount.toDouble())
        // The sign moves ahead of the currency symbol: if trimPrice yields -12.5 with symbol ¥,
        // the text is -¥12.5, and 12.5 becomes +¥12.5; replace strips every minus sign, not just
        // the first.
        val priceText: String =
            if (mAmount.startsWith("-")) "-" + currencySymbol + mAmount.replace(
                "-",
                ""
            ) else "+" + currencySymbol + mAmount
        // The non-null assertion holds because this private method is called only from
        // onViewBound, after a view is bound.
        val binding = viewInterface!!.binding
        when (status) {
            // Codes 2 and 3 share every style and differ only in the label string.
            2 -> {
                binding.image.setImageResource(R.drawable.icon_flow_withdrawing)
                statusText.set(getString(R.string.withdraw_status_withdrawing))
                amountText.set(priceText)
                setTopMargin(0f)
                binding.amount.setTextColor(getColor(R.color.c61c26f))
                binding.tvWithdrawStatus.setTextColor(getColor(R.color.c61c26f))
                binding.tvWithdrawStatus.backgroundDrawable = successBackground
            }

            3 -> {
                binding.image.setImageResource(R.drawable.icon_flow_withdrawing)
                statusText.set(getString(R.string.withdraw_status_success))
                amountText.set(priceText)
                setTopMargin(0f)
                binding.amount.setTextColor(getColor(R.color.c61c26f))
                binding.tvWithdrawStatus.setTextColor(getColor(R.color.c61c26f))
                binding.tvWithdrawStatus.backgroundDrawable = successBackground
            }

            // Code 4 keeps the amount in c61c26f but gives the badge the ceb4559 fail styling.
            4 -> {
                binding.image.setImageResource(R.drawable.icon_flow_withdrawing)
                statusText.set(getString(R.string.withdraw_status_fail))
                amountText.set(priceText)
                setTopMargin(0f)
                binding.amount.setTextColor(getColor(R.color.c61c26f))
                binding.tvWithdrawStatus.setTextColor(getColor(R.color.ceb4559))
                binding.tvWithdrawStatus.backgroundDrawable = failBackground
            }

            5 -> {
                binding.image.setImageResource(R.drawable.icon_flow_frozen)
                statusText.set(getString(R.string.withdraw_status_frozen))
                amountText.set(priceText)
                setTopMargin(0f)
                binding.amount.setTextColor(getColor(R.color.color_333333))
                binding.tvWithdrawStatus.setTextColor(getColor(R.color.color_999999))
                binding.tvWithdrawStatus.backgroundDrawable = frozenBackground
            }

            else -> {
                binding.image.setImageResource(R.drawable.icon_flow_withdrawable)
                amountText.set(priceText)
                statusText.set("")
                setTopMargin(12f)
                binding.amount.setTextColor(getColor(R.color.ceb4559))
                binding.tvWithdrawStatus.backgroundDrawable = null
            }
        }
    }

    /**
     * Each read builds a new drawable from color_979797, white and the dp_2 pixel offset;
     * successBackground and failBackground follow the same shape with c61c26f and ceb4559.
     */
    val frozenBackground: Drawable
        get() = DrawableFactory.createRectangleStrokeCornerDrawable(
            getColor(R.color.color_979797),
            getColor(R.color.white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        )
    val successBackground: Drawable
        get() = DrawableFactory.createRectangleStrokeCornerDrawable(
            getColor(R.color.c61c26f),
            getColor(R.color.white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        )
    val failBackground: Drawable
        get() = DrawableFactory.createRectangleStrokeCornerDrawable(
            getColor(R.color.ceb4559),
            getColor(R.color.white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)
        )

    /**
     * Replaces the amount view's layout params with fresh WRAP_CONTENT LinearLayout params, so any
     * other margin, weight or gravity it had is dropped; the argument is in dp and is converted to
     * pixels.
     */
    fun setTopMargin(topMargin: Float) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = ViewLocationUtil.dpToPx(
            context, topMargin
        )
        viewInterface!!.binding.amount.layoutParams = layoutParams
    }

    override fun onViewBound(view: View?) {
        bindAmountAndStatus(
            mCapitalFlowData.status, mCapitalFlowData.currency_symbol,
            mCapitalFlowData.amount
        )
        remarkText.set(mCapitalFlowData.remark)
        if (mCapitalFlowData.created_at != null) {
            // The substring steps below rely on this result containing 年 followed later by 月.
            val mYm =
                DateUtils.formatDate(mCapitalFlowData.created_at, "yyyy-MM-dd HH:mm", "yyyy年MM月")
            var month = mYm.substring(
                mYm.indexOf("年") + 1,
                mYm.indexOf("月")
            )
            // Drops the leading zero of single-digit months, so 03 becomes 3, while 10 to 12 fail
            // the < 10 test and stay as they are; toInt throws if the text between the markers is
            // not a number.
            if (month.toInt() < 10 && month.startsWith("0")) {
                month = month.replace("0", "")
            }
            val surround = mYm.substring(0, mYm.indexOf("年") + 1)
            val date = "$surround${month}月"
            dateText.set(date)
            // Reuses created_at with a seconds-precision input pattern and keeps only month, day
            // and time.
            timeText.set(
                DateUtils.formatDate(
                    mCapitalFlowData.created_at,
                    "yyyy-MM-dd HH:mm:ss",
                    "MM/dd HH:mm:ss"
                )
            )
        }
    }
}
