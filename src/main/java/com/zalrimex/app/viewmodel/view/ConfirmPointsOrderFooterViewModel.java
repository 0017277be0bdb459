package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShadowOnlyBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ProductSpans;

import io.pritatec.library.base.view.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

import span.text.style.StyledText;
import top.defaults.drawabletoolbox.i;

/**
 * Footer of the points order confirmation: destination text, points-plus-price summary and the
 * confirm button.
 */
public class ConfirmPointsOrderFooterViewModel extends BaseViewModel<BindingHolder<ShadowOnlyBinding>> {
    public ObservableField<String> sendToText = new ObservableField<>();
    public ObservableField<StyledText> priceInfo = new ObservableField<>();
    public ObservableField<String> confirmButtonText = new ObservableField<>();
    public Action onConfirm;

    public void setSendToText(String sendToText) {
        this.sendToText.set(getFormattedString(R.string.str_send_to, sendToText));
    }

    /**
     * A price above 0 shows the pay label on the button; 0 or less shows the exchange label.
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

    public Drawable createButtonBackground() {
        i b = new i();
        b.c(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        b.b(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        return b.a();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_points_order_footer;
    }

    /**
     * Left empty; all content arrives through the observable fields.
     */
    @Override
    public void onViewBound(View v) {
    }

    /**
     * Does nothing when onConfirm is null; its exceptions are printed and not propagated.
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
