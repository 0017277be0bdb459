/*
 * Binds one new-user coupon card whose button either claims the coupon or, once claimed, opens a
 * search for items under the coupon's rule. Binding copies colors from the home content and fields
 * from the flash sale's coupon, then rebuilds the button state. A claim is passed to the callback
 * along with the card's position. showUseNow sets the claimed flag, which later binds restore, and
 * onButtonClick decides its action from the button's selected state.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.Bindable
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.ListItemBindingBase
import com.zalrimex.app.entity.FlashSaleModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.NewUserCouponModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.view.activity.AddonsSearchResultActivity
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.DateUtils
import io.pritatec.vmodel.BaseViewModel
import io.reactivex.functions.BiConsumer
import top.defaults.drawabletoolbox.StateListDrawableBuilder

class NewUserCouponViewModel(private val flashSale: FlashSaleModel,
                              private val content: HomeContentEntity, enabled: Boolean,
                              private val couponCallback: BiConsumer<NewUserCouponModel, Int>,
                              private val position: Int): BaseViewModel<BindingHolder<ListItemBindingBase>>() {

    lateinit var coupon: NewUserCouponModel

    var couponTextColor = ResourceHelper.getColor(R.color.color_333333)
        private set
    var couponColor = ResourceHelper.getColor(R.color.cff500f)
        private set
    var ruleId = ""
    var couponName = ""
    var currencySymbol = ""
    var couponValue = ""
    var couponType = 0
    var couponObject = ""
    var validPeriod = ""
    /**
     * Survives rebinding of a reused view, unlike the button's own state, which bindCoupon resets.
     */
    private var claimed = false


    override fun onViewBound(view: View?) {
        bindCoupon()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_new_user_coupon
    }

    private fun bindCoupon() {

        // Resets the button to its unselected "get coupon" state on every bind. A reused view may
        // still show "use now" from showUseNow; a claimed coupon shows it again at the end.
        viewInterface.binding.couponButton.setText(R.string.home_new_user_get_coupon)
        viewInterface.binding.couponButton.isSelected = false

        couponTextColor = ColorParser.parseColor(content.couponTextColor)
        couponColor = ColorParser.parseColor(content.couponColor)
        // Notifies the binding so that the coupon background drawable is rebuilt from the new
        // colors.
        notifyChange()

        coupon = flashSale.coupon
        ruleId = coupon.rule_id.toString()
        couponName = coupon.coupon_name
        currencySymbol = coupon.currency_symbol
        couponType = coupon.type
        couponObject = coupon.coupon_object

        // Types 1 and 3 get the discount string appended: a value of 8 becomes 8 followed by that
        // string, while other types show the bare value.
        couponValue = if(coupon.type == 1 || coupon.type == 3)
            coupon.coupon_value + getString(R.string.str_discount)
        else
            coupon.coupon_value

        // Both dates must be present; otherwise validPeriod keeps its previous value, which is
        // empty on a first bind. Each date is reformatted from a pattern with seconds to one with
        // minutes only.
        if (!TextUtils.isEmpty(coupon.async_start) && !TextUtils.isEmpty(coupon.async_end)){
            val start = DateUtils.formatDate(coupon.async_start, "yyyy-MM-dd HH:mm:ss" , "yyyy-MM-dd HH:mm")
            val end = DateUtils.formatDate(coupon.async_end, "yyyy-MM-dd HH:mm:ss" , "yyyy-MM-dd HH:mm")
            validPeriod = "$start ~ $end"
        }

        // The pending bindings set the button's text color, so they run before "use now" is shown.
        if (claimed) {
            viewInterface.binding.executePendingBindings()
            showUseNow()
        }
    }

    /**
     * The selected state gets a solid drawable in the text color, and the normal state gets a
     * bordered drawable built from both colors. Both drawables use the dp_12 dimension for their
     * corners.
     */
    @Bindable
    fun getCouponBackground(): Drawable{

        val factory = StateListDrawableBuilder()
        val mPressedDrawable = DrawableFactory.createSolidCornerPressDrawable(
            couponTextColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12)
        )
        factory.selected(mPressedDrawable)
        val normalDrawable = DrawableFactory.createBorderPressDrawable(
            couponTextColor,
            couponColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12)

        )
        factory.normal(normalDrawable)
        return factory.build()

    }

    fun showUseNow(){
        claimed = true
        viewInterface.binding.couponButton.isSelected = true
        viewInterface.binding.couponButton.setText(R.string.home_new_user_coupon_use_now)
        viewInterface.binding.couponButton.setTextColor(couponColor)
    }

    /**
     * A claimed card, which is selected, opens the search for its rule id; an unclaimed card hands
     * the coupon and its position to the callback.
     */
    fun onButtonClick(){

        if(viewInterface.binding.couponButton.isSelected){
            AddonsSearchResultActivity.start(context, ruleId)
        }else{
            couponCallback.accept(coupon, position)
        }

    }

}
