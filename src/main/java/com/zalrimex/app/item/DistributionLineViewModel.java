/*
 * Backs one shipping-line option. It shows the freight amount, and optionally an estimated tax, as
 * labels whose values are drawn in the theme promotion color, and it tracks whether the line is
 * checked. The visibility flags are fixed in the constructor, the labels and the checked state are
 * rebuilt from shopLine on each bind, and check, uncheck and runCallback let a parent drive
 * selection and react to clicks.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemDistributionLineBinding;
import com.zalrimex.app.entity.ShopLineEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;

import text.span.builder.CouponText;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Action;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class DistributionLineViewModel extends BaseViewModel<ViewInterface<ItemDistributionLineBinding>> {


    public ObservableBoolean freightVisible = new ObservableBoolean(true);
    //税金可见吗
    public ObservableBoolean taxVisible = new ObservableBoolean(true);
    //分割线可见
    public ObservableBoolean separatorVisible = new ObservableBoolean(false);

    public ObservableField<ShopLineEntity> shopLine = new ObservableField<>();
    public ObservableField<CouponText> subtotalText = new ObservableField<>();
    public ObservableField<CouponText> taxText = new ObservableField<>();

    public ObservableBoolean checked = new ObservableBoolean(false);
    //回调
    public Action callback;
    //货币符号
    String currencySymbol;

    public DistributionLineViewModel(ShopLineEntity item, String currencySymbol,
                                     boolean freightVisible, boolean taxVisible) {
        super();
        shopLine.set(item);
        this.currencySymbol = currencySymbol;
        this.freightVisible.set(freightVisible);
        // Tax shows only when the caller asks for it and the line has a positive tax amount; for
        // example, taxVisible true with a tax of 0 hides it.
        this.taxVisible.set(taxVisible && item.getTaxAmount() > 0d);
        // Uses the constructor arguments rather than the adjusted taxVisible, so the separator
        // shows only when neither freight nor tax was requested.
        this.separatorVisible.set(!freightVisible && !taxVisible);
    }

    /**
     * The text is the string resource followed by the value in the promotion color.
     */
    private CouponText buildLabel(int resId, String value) {
        CouponText text = new CouponText(getString(resId));
        text.appendWithSpan(value, new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return text;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_distribution_line;
    }

    public void runCallback() {
        if (callback != null) {
            try {
                // An exception from the callback is printed and swallowed.
                callback.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void check() {
        checked.set(true);
    }

    public void uncheck() {
        checked.set(false);
    }

    @Override
    public void onViewBound(View view) {
        // The freight label shows the currency symbol followed by the shipping amount formatted by
        // NumberUtils.formatDecimal.
        subtotalText.set(buildLabel(R.string.str_freight_title,
                currencySymbol + NumberUtils.formatDecimal(shopLine.get().getShippingAmount())));

        if (taxVisible.get()) {
            String tax = currencySymbol + NumberUtils.formatDecimal(shopLine.get().getTaxAmount());
            // A positive tax is wrapped by str_about. A hidden tax still sets an empty text, so a
            // recycled view shows nothing stale.
            if (shopLine.get().getTaxAmount() > 0d) {
                //加上preText
                tax = getFormattedString(R.string.str_about, tax);
            }
            taxText.set(buildLabel(R.string.str_tax_title, tax));
        } else {
            taxText.set(new CouponText());
        }

        // The checked state is reset from the entity's selected flag on every bind, which
        // overrides any earlier check or uncheck call.
        checked.set(shopLine.get().isSelected());
    }

    /**
     * 创建选择框背景
     */
    public Drawable createBackground() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }
}
