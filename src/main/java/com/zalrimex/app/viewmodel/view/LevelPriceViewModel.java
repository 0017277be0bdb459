/*
 * Holds one labelled price for a bound view: the title as given, and a price string made of the
 * prefix text followed by the amount as formatted by PriceFormatter.trimPrice.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CouponBinding;
import com.zalrimex.app.util.PriceFormatter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class LevelPriceViewModel extends BaseViewModel<BindingHolder<CouponBinding>> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    /**
     * Stays -1 until setPosition is called.
     */
    public int position = -1;

    public LevelPriceViewModel(String title, String text, double amount) {
        this.title.set(title);
        this.price.set(text + PriceFormatter.trimPrice(amount));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_level_price;
    }

    @Override
    public void onViewBound(View itemView) {

    }
}
