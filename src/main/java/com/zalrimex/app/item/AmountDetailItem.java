/*
 * Holds one label-and-amount row of an amount breakdown for the item layout to bind. The amount is
 * a price span whose sign prefix is "-" when negative, and there is an optional VIP saving span.
 * dividerVisible and sideMargin let the caller adjust the row after construction.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CaptionPairBinding;
import com.zalrimex.app.util.PriceFormatter;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import text.span.builder.CouponText;

public class AmountDetailItem extends BaseViewModel<BindingView<CaptionPairBinding>> {
    public String label;
    public CouponText amount;
    public CouponText vipSaving;
    public boolean negative;
    public boolean hasSaving;
    public int sideMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);

    public ObservableBoolean dividerVisible = new ObservableBoolean(true);
    /**
     * Takes a dimension resource id, not pixels, and stores its pixel offset. It returns this so
     * it can be chained after the constructor.
     */
    public AmountDetailItem setSideMargin(int sideMargin) {
        this.sideMargin = ResourceHelper.getDimensionPixelOffset(sideMargin);
        return this;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible.set(dividerVisible);
    }

    /**
     * Leaves vipSaving null and hasSaving false, so the row has no saving part.
     */
    public AmountDetailItem(String label, String symbol, double amount, boolean negative) {
        this.label = label;
        this.amount = PriceFormatter.buildPriceSpan(amount, symbol, negative ? "-" : "", 1);
        this.negative = negative;
    }


    /**
     * Always builds the saving span, but hasSaving turns true only for a saving above zero; for
     * example, a saving of 0 leaves it false.
     */
    public AmountDetailItem(String label, String symbol, float saving, double amount, boolean negative) {
        this.label = label;
        this.vipSaving = PriceFormatter.buildSavingSpan(saving, symbol, getString(R.string.str_vip_price_save), 1);
        this.amount = PriceFormatter.buildPriceSpan(amount, symbol, negative ? "-" : "", 1);

        if(saving > 0)
            this.hasSaving = true;
        this.negative = negative;
    }

    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_amount_detail;
    }

}
