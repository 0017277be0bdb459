/*
 * Dialog view model for a claimed coupon. It holds the coupon in an observable field and builds a
 * spanned value text sized by coupon type. It also provides listeners for going shopping or
 * closing; the shop listener opens MainActivity before dismissing.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogShareCouponClaimSuccessBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.view.activity.MainActivity;

import text.span.builder.CouponText;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;

public class ShareCouponClaimSuccessVModel extends BaseRecyclerBindingVModel<DialogShareCouponClaimSuccessBinding> {
    public ObservableField<ShareCouponDetailEntity.Coupon> coupon = new ObservableField<>();

    public ShareCouponClaimSuccessVModel(ShareCouponDetailEntity.Coupon coupon) {
        this.coupon.set(coupon);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_share_coupon_claim_success;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Opens MainActivity with the argument 0, then dismisses this dialog.
     */
    public View.OnClickListener createShopClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                MainActivity.start(getContext(), 0);
                getViewInterface().getDialog().dismiss();
            }
        };
    }

    /**
     * Free-shipping coupons show only the free-shipping string at 2.4x. Percentage coupons show
     * the value's integer part at 3x, any fraction with its dot at 1.8x, then the discount string
     * at 1.8x. Other coupons show the currency symbol at 1.5x, the integer part at 3x and the
     * fraction at 1.5x. For example, a value of "12.5" becomes "12" at 3x followed by ".5" at the
     * smaller size.
     */
    public CouponText buildCouponText() {
        CouponText couponText = new CouponText();
        if (coupon.get().isTypeFree()) {
            couponText.append(getString(R.string.str_free_shipping), new RelativeSizeSpan(2.4f));
        } else if (coupon.get().isTypePercentage()) {
            String couponValue = coupon.get().getCouponValue();
            // The dot is escaped because split takes a regular expression; a value without a dot
            // yields one element, so only the integer span is added.
            String[] splits = couponValue.split("\\.");
            if (splits.length >= 1) {
                couponText.append(splits[0], new RelativeSizeSpan(3f));
            }
            if (splits.length >= 2) {
                couponText.append("." + splits[1], new RelativeSizeSpan(1.8f));
            }
            couponText.append(getString(R.string.str_discount), new RelativeSizeSpan(1.8f));
        } else {
            couponText.append(coupon.get().getCurrencySymbol(), new RelativeSizeSpan(1.5f));
            String couponValue = coupon.get().getCouponValue();
            String[] splits = couponValue.split("\\.");
            if (splits.length >= 1) {
                couponText.append(splits[0], new RelativeSizeSpan(3f));
            }
            if (splits.length >= 2) {
                couponText.append("." + splits[1], new RelativeSizeSpan(1.5f));
            }
        }
        return couponText;
    }

    /**
     * The close listener only dismisses the dialog, with no navigation.
     */
    public View.OnClickListener createCloseClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getViewInterface().getDialog().dismiss();
            }
        };
    }
}
