/*
 * Backs one selectable withdrawal order row. Binding maps the payment account code to an icon and
 * formats the amount and the maximum withdrawable amount with the currency symbol. It shows up to
 * three item thumbnails, plus a more-label when the order has over three items. Selection is
 * delegated: the owner must register a callback through setSelectCallback before selectOrder runs,
 * and that callback receives the order id. An info dialog explains the maximum withdrawal, and a
 * state-list background switches between a grey ring and a solid promotion-colored fill.
 */
package com.zalrimex.app.item

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.binding.BaseWithdrawOrderItemBinding
import com.zalrimex.app.entity.WithdrawOrderItemModel
import com.zalrimex.app.entity.WithdrawOrderModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PriceFormatter
import com.zalrimex.app.dialog.MessageDialog
import io.pritatec.image.ImageHelper
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.holder.BindingItemHolder
import io.reactivex.functions.Consumer
import top.defaults.drawabletoolbox.StateListDrawableBuilder

class WithdrawItem(val withdrawOrderModel: WithdrawOrderModel) : BaseViewModel<BindingItemHolder<BaseWithdrawOrderItemBinding>>() {
    /**
     * Holds a drawable resource id; it is 0 until a known account code matches, and a later bind
     * with an unknown code keeps the previous value.
     */
    val paymentIcon = ObservableField(0)
    val amountText = ObservableField<String>()
    val maxWithdrawText = ObservableField<String>()
    private val selected = ObservableBoolean(false)
    /**
     * lateinit: calling selectOrder before setSelectCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectCallback: Consumer<Int>
    override fun onViewBound(view: View?) {
        // Matching is exact; a null or unrecognized account code sets no icon.
        if ("vtpayment_payment" == withdrawOrderModel.paymentAccount) {
            paymentIcon.set(R.drawable.icon_unionpay_payment)
        } else if ("wechat" == withdrawOrderModel.paymentAccount) {
            paymentIcon.set(R.drawable.icon_wechat_payment)
        } else if ("alipay_payment" == withdrawOrderModel.paymentAccount) {
            paymentIcon.set(R.drawable.icon_alipay_payment)
        }

        // Symbol and trimmed price are joined with no space, so a symbol ¥ and a trimmed price
        // 12.5 give ¥12.5.
        amountText.set(withdrawOrderModel.currencySymbol + PriceFormatter.trimPrice(withdrawOrderModel.amount))
        maxWithdrawText.set(withdrawOrderModel.currencySymbol + PriceFormatter.trimPrice(withdrawOrderModel.withdrawalMaxAmount))
        // With null or empty items the divider and image row are hidden.
        if (withdrawOrderModel.items == null || withdrawOrderModel.items.isEmpty()) {
            viewInterface.binding.divider.visibility = View.GONE
            viewInterface.binding.imageLayout.visibility = View.GONE
        } else {
            if (withdrawOrderModel.items.size == 0) {
                viewInterface.binding.divider.visibility = View.GONE
                viewInterface.binding.imageLayout.visibility = View.GONE
            } else if (withdrawOrderModel.items.size == 1) {
                // With one item, only the first thumbnail is shown and the more-label and other
                // thumbnails are removed from layout.
                viewInterface.binding.divider.visibility = View.VISIBLE
                viewInterface.binding.imageLayout.visibility = View.VISIBLE
                viewInterface.binding.moreText.visibility = View.GONE
                viewInterface.binding.image1.visibility = View.VISIBLE
                viewInterface.binding.image2.visibility = View.GONE
                viewInterface.binding.image3.visibility = View.GONE
                // Each thumbnail uses the theme placeholder both while loading and on error;
                // entries are cast to WithdrawOrderItemModel, so any other element type throws
                // ClassCastException.
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image1, (withdrawOrderModel.items[0] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
            } else if (withdrawOrderModel.items.size == 2) {
                viewInterface.binding.divider.visibility = View.VISIBLE
                viewInterface.binding.imageLayout.visibility = View.VISIBLE
                viewInterface.binding.moreText.visibility = View.GONE
                viewInterface.binding.image1.visibility = View.VISIBLE
                viewInterface.binding.image2.visibility = View.VISIBLE
                viewInterface.binding.image3.visibility = View.GONE
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image1, (withdrawOrderModel.items[0] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image2, (withdrawOrderModel.items[1] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
            } else if (withdrawOrderModel.items.size >= 3) {
                viewInterface.binding.divider.visibility = View.VISIBLE
                viewInterface.binding.imageLayout.visibility = View.VISIBLE
                if (withdrawOrderModel.items.size == 3) {
                    viewInterface.binding.moreText.visibility = View.GONE
                } else {
                    viewInterface.binding.moreText.visibility = View.VISIBLE
                }
                viewInterface.binding.image1.visibility = View.VISIBLE
                viewInterface.binding.image2.visibility = View.VISIBLE
                viewInterface.binding.image3.visibility = View.VISIBLE
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image1, (withdrawOrderModel.items[0] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image2, (withdrawOrderModel.items[1] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
                ImageHelper.getInstance().getLoader().displayImageUrl(viewInterface.binding.image3, (withdrawOrderModel.items[2] as WithdrawOrderItemModel).imageUrl, LocalTheme.get().placeholderDrawable, LocalTheme.get().placeholderDrawable)
            }
        }
    }
    /**
     * Passes only the order id; the registered callback decides what selection means.
     */
    fun selectOrder() {
        selectCallback.accept(withdrawOrderModel.orderId)
    }

    /**
     * Returns this so the call can be chained onto construction, as in
     * WithdrawItem(model).setSelectCallback(cb).
     */
    fun setSelectCallback(callback: Consumer<Int>): WithdrawItem {
        this.selectCallback = callback
        return this
    }

    fun showMaxWithdrawDialog() {
        val builder = MessageDialog.Builder(context)
        builder.setStyledMessage(getString(R.string.withdrawal_max_withdraw_account))
        builder.setGravity(Gravity.LEFT)
        builder.setConfirmText(R.string.str_know_it)
        builder.setThemeColor(LocalTheme.get().promotionColor)
        builder.setMessageColor(R.color.color_666666)
        // The confirm action runs nothing of its own.
        builder.setConfirmAction { doNothing() }
        builder.setCancelable(false)
        builder.build().show()
    }

    private fun doNothing() {}

    /**
     * Built anew on each read: the unselected state shows a grey oval stroke and the selected
     * state a solid fill in the theme's promotion color, so the view's selected state picks the
     * look.
     */
    val ovalStrokeBackground: Drawable
        get() {
            val builder = StateListDrawableBuilder()
            val drawable = DrawableFactory.createOvalStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd))
            builder.normal(drawable)
            builder.selected(DrawableFactory.createSolidDrawable(LocalTheme.get().promotionColor))
            return builder.build()
        }

    override fun getItemLayoutId() = R.layout.item_withdraw
}
