/*
 * Backs a points-order confirm footer that shows a formatted send-to line, a price line built from
 * the points total, the money total and the currency, and a confirm button. The button reads "to
 * pay" when money is owed and "confirm exchange" otherwise. Its background switches between a
 * pressed-style promotion color and grey for the disabled state. runConfirmAction runs the
 * assigned onConfirm.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShadowOnlyBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ProductSpans;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

import text.span.builder.CouponText;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ConfirmPointsOrderFooterViewModel extends BaseViewModel<BindingHolder<ShadowOnlyBinding>> {
    public ObservableField<String> sendToText = new ObservableField<>();
    public ObservableField<CouponText> priceInfo = new ObservableField<>();
    public ObservableField<String> confirmButtonText = new ObservableField<>();
    public Action onConfirm;

    public void setSendToText(String sendToText) {
        this.sendToText.set(getFormattedString(R.string.str_send_to, sendToText));
    }

    /**
     * Any totalPrice above 0, even 0.01, picks the pay label; 0 or a negative value picks the
     * exchange label.
     */
    public void showOrderInfo(String addressText, String currency, int totalIntegral, double totalPrice) {
        setSendToText(addressText);
        priceInfo.set(ProductSpans.buildDiscountText(totalIntegral, totalPrice, currency));

        if (totalPrice > 0) {
            confirmButtonText.set(getString(R.string.str_to_pay));
        } else {
            confirmButtonText.set(getString(R.string.str_confirm_exchange));
        }
    }

    /**
     * Both states use 20dp rounded corners. The grey drawable applies while the button view is
     * disabled.
     */
    public Drawable createButtonBackground() {
        StateListDrawableBuilder b = new StateListDrawableBuilder();
        b.normal(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        b.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        return b.build();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_points_order_footer;
    }

    @Override
    public void onViewBound(View v) {
    }

    /**
     * A null onConfirm does nothing. An exception from it is printed and not passed on.
     */
    public void runConfirmAction() {
        if (onConfirm != null) {
            try {
                onConfirm.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
