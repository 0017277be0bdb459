/*
 * Backs one prize row: onViewBound picks the button label from the award type and state, and
 * onItemClick routes to the matching screen using the same branches. Type 1 covers coupons, type 2
 * needs a receiver address, and type 3 goes to the points center or main screen. Any other type
 * sets no label and does nothing on click.
 */
package com.zalrimex.app.item

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.AddressRepository
import com.zalrimex.app.binding.ImageTextsBinding
import com.zalrimex.app.api3.LocalTheme
import com.zalrimex.app.entity.Awards
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.AddonsSearchResultActivity
import com.zalrimex.app.view.activity.CouponListActivity
import com.zalrimex.app.view.activity.EditDeliveryAddressActivity
import com.zalrimex.app.view.activity.MainActivity
import com.zalrimex.app.view.activity.PointsCenterActivity
import com.zalrimex.app.view.activity.SelectDeliveryAddressActivity
import com.zalrimex.app.dialog.AwardsDialog
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.pritatec.vmodel.view.ViewInterface
import io.reactivex.functions.BiConsumer

class PrizeViewModel(
    val awards: Awards,
    val isSelectable: Boolean,
    val addAddressCallBack: BiConsumer<Awards, Int>,
    val position: Int
) : BaseViewModel<ViewInterface<ImageTextsBinding>>() {
    val buttonText = ObservableField<String>()
    override fun getItemLayoutId(): Int = R.layout.item_my_prize

    /**
     * The branches here mirror onViewBound, so the label always names the action this click takes.
     */
    fun onItemClick() {
        when (awards.activity_award_type) {
            1 -> if (awards.coupon_status == 1) { // 未使用
                AddonsSearchResultActivity.start(context, awards.rule_id.toString())
            } else {
                CouponListActivity.start(context)
            }

            // With no receiver address, the address fetch starts and the callback fires right away
            // with this award and position; it runs before the asynchronous request returns, not
            // after an address is chosen.
            2 -> if (TextUtils.isEmpty(awards.receiver_address)) {
                requestDeliveryAddress()
                if (addAddressCallBack != null) {
                    addAddressCallBack.accept(awards, position)
                }
            } else {
                AwardsDialog(context, awards).show()
            }

            // When the theme disables the points center, the click falls back to MainActivity at
            // index 0.
            3 -> if (LocalTheme.get().isPointsCenterEnabled) {
                PointsCenterActivity.start(context)
            } else {
                MainActivity.start(context, 0)
            }
        }
    }

    /**
     * Fetches the saved address list, tied to this view model's lifecycle and tracked by
     * addDisposable. A non-empty list opens the selection screen and a null or empty one opens the
     * editor, both tagged luck_draw_page; errors are only printed.
     */
    private fun requestDeliveryAddress() {
        addDisposable(
            AddressRepository.getInstance().addressList.compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result ->
                    if (result.result != null && !(result.result as Collection<*>).isEmpty()) {
                        SelectDeliveryAddressActivity.start(
                            context,
                            0,
                            true,
                            "luck_draw_page"
                        )
                    } else {
                        EditDeliveryAddressActivity.start(
                            context,
                            "luck_draw_page"
                        )
                    }
                }, { throwable -> throwable.printStackTrace() })
        )
    }

    /**
     * Built fresh on each read from white, the theme's mainColor, and the dp_0_5 and dp_17
     * offsets.
     */
    val backgroundDrawable: Drawable
        get() = DrawableFactory.createRectangleCornerDrawable(
            getColor(R.color.white),
            LocalTheme.get().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_17)
        )

    /**
     * Type 1 shows use only for coupon_status 1, otherwise check; type 2 shows add_address until
     * an address exists; type 3 always shows use.
     */
    override fun onViewBound(view: View?) {
        when (awards.activity_award_type) {
            1 -> if (awards.coupon_status == 1) {
                buttonText.set(getString(R.string.use))
            } else {
                buttonText.set(getString(R.string.check))
            }

            2 -> {
                if (TextUtils.isEmpty(awards.receiver_address)) {
                    buttonText.set(getString(R.string.add_address))
                } else {
                    buttonText.set(getString(R.string.check))
                }
            }

            3 -> buttonText.set(getString(R.string.use))
        }
    }
}
