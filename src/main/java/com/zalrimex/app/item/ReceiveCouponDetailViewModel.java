/*
 * Presents one store coupon card: the coupon in an observable field, its value text with scaled
 * parts, a status label, a background chosen from the status, and a callback that reports the
 * received status. Each getter reads coupon.get() again on every call, so the card reflects
 * whichever entity the field currently holds.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AbstractCouponItemBinding;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.api3.ThemeManager;

import text.span.builder.CouponText;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.functions.Consumer;

public class ReceiveCouponDetailViewModel extends BaseViewModel<BindingView<AbstractCouponItemBinding>> {

    public ObservableField<StoreCouponEntity> coupon;
    /**
     * Receives the coupon's received status from notifyStatusReceived; it may be null, in which
     * case nothing is reported.
     */
    public Consumer<Boolean> receiveListener;

    public ReceiveCouponDetailViewModel(StoreCouponEntity couponEntity, Consumer<Boolean> receiveListener) {

        coupon = new ObservableField<>();
        new ObservableBoolean(true);
        coupon.set(couponEntity);
        this.receiveListener = receiveListener;
    }

    @Override
    public void onViewBound(View view) {

    }

    public int getBackgroundColor() {

        return getColor(R.color.color_ffe5e4);
    }

    /**
     * Builds the large value text. Free-shipping coupons show their label at 2.4x. Percentage
     * coupons show the integer part at 3.1x, the fraction at 1.4x and the discount label at 1.4x.
     * Other coupons show the currency symbol at 1.4x and then the number in the same way.
     */
    public CouponText buildValueText() {
        CouponText couponText = new CouponText();

        if (coupon.get().isTypeFree()) {

            couponText.append(getString(R.string.str_free_shipping),
                    new RelativeSizeSpan(2.4F));

        } else if (coupon.get().isTypePercentage()) {

            // The split is on a literal dot. "8.5" gives "8" at 3.1x followed by ".5" at 1.4x,
            // while "10" gives one part, so no fraction is appended.
            String[] splits = coupon.get().getCouponValue().split("\\.");

            if (splits.length >= 1) {
                couponText.append(splits[0], new RelativeSizeSpan(3.1F));
            }

            if (splits.length >= 2) {
                couponText.append("." + splits[1], new RelativeSizeSpan(1.4F));
            }

            couponText.append(getString(R.string.str_discount),
                    new RelativeSizeSpan(1.4F));

        } else {

            // For amount coupons the symbol comes before the number, while the percentage branch
            // puts its label after it.
            couponText.append(coupon.get().getCouponSymbol(),
                    new RelativeSizeSpan(1.4F));

            String[] splits = coupon.get().getCouponValue().split("\\.");

            if (splits.length >= 1) {
                couponText.append(splits[0], new RelativeSizeSpan(3.1F));
            }

            if (splits.length >= 2) {
                couponText.append("." + splits[1], new RelativeSizeSpan(1.4F));
            }
        }

        return couponText;
    }

    public String getStatusText() {

        // Checked in order: available gives the receive-now label, continue-received gives
        // continue-receive, received gives use-now, and any other status gives an empty string.
        return coupon.get().isStatusAvailable() ? getString(R.string.str_immediately_receive) :
                (coupon.get().isStatusContinueReceived() ? getString(R.string.str_continue_receive) :
                        (coupon.get().isStatusReceived() ? getString(R.string.str_immediate_use) : ""));
    }

    public int getPrimaryColor() {

        return ThemeManager.getInstance().getPromotionColor();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_receive_coupon_detail;
    }

    /**
     * The listener is passed the coupon's current received status; an exception it throws is
     * printed and not propagated.
     */
    public void notifyStatusReceived() {

        if (receiveListener != null) {
            try {

                boolean status = coupon.get().isStatusReceived();
                receiveListener.accept(status);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    public Drawable getBackgroundDrawable() {
        // The "had" background is used when the status is continue-received, or when the status is
        // received but isReceived() is false; every other case gets the normal background.
        return (coupon.get().isStatusContinueReceived() || (coupon.get().isStatusReceived() ? !coupon.get().isReceived() : false))
                ? ResourceHelper.getDrawable(R.drawable.receive_coupon_bg_had)
                : ResourceHelper.getDrawable(R.drawable.receive_coupon_bg_normal);
    }
}
