/*
 * Holds one label and formatted amount line of a points breakdown list, exposing the text, price
 * span, padding and divider visibility to the layout. The price span is built once in the
 * constructor. withPadding can be chained after construction.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemPointsAmountDetailBinding;
import com.zalrimex.app.util.PriceFormatter;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.BoundHolder;

public class PointsAmountItemViewModel extends BaseViewModel<BoundHolder<ItemPointsAmountDetailBinding>> {

    public String text;
    public text.span.builder.CouponText price;
    public int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
    /**
     * Observable so a change made after binding reaches the view without a rebind; starts visible.
     */
    public ObservableBoolean dividerVisible = new ObservableBoolean(true);

    public PointsAmountItemViewModel(String text, String currency, double price) {
        this.text = text;
        this.price = PriceFormatter.buildPriceSpan(price, currency, "", 1.0F);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_points_amount_detail;
    }

    @Override
    public void onViewBound(View view) {

    }

    public PointsAmountItemViewModel withPadding(int padding) {
        // Takes a dimension resource id, not pixels, and converts it to a pixel offset here.
        this.padding = ResourceHelper.getDimensionPixelOffset(padding);
        return this;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible.set(dividerVisible);
    }
}
