/*
 * Backs the order-confirmation footer. It shows recipient text, a formatted amount span and an
 * optional reference price, and draws a promotion-colored shadow around the footer while
 * highlighted. Callers push data through setOrderInfo or the narrower setters, which write
 * observable fields the layout binds to. The shadow follows the highlighted flag only through a
 * callback that onViewBound installs, so changes made before the view is bound do not recolor it.
 * The confirm button runs confirmAction, and the rule link opens a dialog with exchange-rate rule
 * text.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ShadowLayoutBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.dialog.HomeScrollDialog;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ConfirmOrderFooterViewModel extends BaseViewModel<BindingHolder<ShadowLayoutBinding>> {
    /**
     * Supplied by the owner. confirm() skips it when null and logs any exception it throws.
     */
    public Action confirmAction;

    public ObservableField<String> recipientText = new ObservableField<>();

    /**
     * Starts as an empty amount (no quantity text, price 0) so the bound view has a span before
     * any data is set.
     */
    public ObservableField<text.span.builder.CouponText> amountPrice = new ObservableField<>(createAmount("", 0));

    /**
     * Shadow switch. Only the callback from observeHighlight turns it into a color, and
     * ObservableBoolean notifies only when the value actually changes.
     */
    public ObservableBoolean highlighted = new ObservableBoolean(false);

    /**
     * Left null unless the theme enables showing the reference price.
     */
    public ObservableField<String> referencePriceText = new ObservableField<>();

    public ConfirmOrderFooterViewModel() {

    }

    @Override
    public void onViewBound(View itemView) {
        observeHighlight();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_order_footer;
    }

    /**
     * Reaches into the binding, so it is only usable after the view is bound.
     */
    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    private Observable.OnPropertyChangedCallback highlightCallback;

    /**
     * Removes any earlier callback first, so binding the view again does not stack several
     * listeners on the same flag. For example, setting highlighted to true applies the theme's
     * promotion color, and setting it to false applies transparent, which hides the shadow.
     */
    private void observeHighlight() {
        if (highlightCallback != null) {
            highlighted.removeOnPropertyChangedCallback(highlightCallback);
        }
        highlightCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (highlighted.get()) {
                    applyShadowColor(ThemeManager.getInstance().getPromotionColor());
                } else {
                    applyShadowColor(Color.TRANSPARENT);
                }
            }
        };
        highlighted.addOnPropertyChangedCallback(highlightCallback);
    }

    private void applyShadowColor(int color) {
        getShadowLayout().setShadowColor(color);
    }

    /**
     * Builds the price span from the price and quantity text. The fixed 0.63f factor is passed to
     * the formatter unchanged.
     */
    private text.span.builder.CouponText createAmount(String qtyText, double priceValue) {
        return PriceFormatter.buildPriceSpan(priceValue, qtyText, .63f);
    }

    /**
     * The normal state uses a pressable promotion-colored shape and the disabled state a flat grey
     * one, both with 20dp corners. The button's enabled flag picks between them.
     */
    public Drawable createBackground() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        builder.disabled(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_dddddd),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        return builder.build();
    }

    /**
     * SingleClickListener filters repeated taps, so rapid clicks open one dialog. The dialog
     * cannot be dismissed by back or outside touch and has no dismiss listener.
     */
    public View.OnClickListener createRuleClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String title = getString(R.string.str_exchange_rate_rule_title);
                String content = getString(R.string.str_exchange_rate_rule_desc);
                Dialog dialog = new HomeScrollDialog(getContext(), title, content);
                dialog.setCancelable(false);
                dialog.setOnDismissListener(null);
                dialog.show();
            }
        };
    }

    public void confirm() {
        if (confirmAction != null) {
            try {
                confirmAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The amount span is built from totalImportTax, not from the CNY total. The CNY total only
     * feeds the reference price.
     */
    public void setAmount(String totalQtyText, double totalImportTax, double totalCnyPrice) {
        amountPrice.set(createAmount(totalQtyText, totalImportTax));
        setReferencePrice(totalCnyPrice);
    }

    public void setReferencePrice(double price) {
        // When the theme flag is off, the field keeps whatever it held before, so an earlier value
        // is not cleared.
        if (ThemeManager.getInstance().isCnyPriceInCartShown()) {
            referencePriceText.set(getFormattedString(R.string.str_symbol_reference_price_value,
                    PriceFormatter.trimPrice(price)));
        }
    }

    public void setRecipient(String identityNumber) {
        recipientText.set(getFormattedString(R.string.str_send_to, identityNumber));
    }

    /**
     * Sets all footer data in one call. The shadow updates only if needShadow differs from the
     * current flag and the view is already bound.
     */
    public void setOrderInfo(String identityNumber, String totalQtyText, double totalImportTax, double totalCnyPrice,
                             boolean needShadow) {
        setRecipient(identityNumber);
        amountPrice.set(createAmount(totalQtyText, totalImportTax));
        highlighted.set(needShadow);
        setReferencePrice(totalCnyPrice);
    }
}
