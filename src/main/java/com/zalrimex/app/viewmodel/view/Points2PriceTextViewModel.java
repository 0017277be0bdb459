/*
 * Holds the observable state for a points-to-price text view and has no logic of its own. Every
 * value it shows comes from whoever owns the instance and sets these fields.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearOnlyBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class Points2PriceTextViewModel extends BaseViewModel<BindingHolder<LinearOnlyBinding>> {

    /**
     * These six fields have no initializer and stay null until a caller assigns them. The fields
     * from counter downward are created empty.
     */
    public ObservableField<String> priceText;
    public ObservableField<Integer> points;
    public ObservableField<Integer> pointsStep;
    public ObservableField<Double> price;
    public ObservableField<Integer> pointsRate;
    public ObservableField<Integer> pointsBalance;
    // What view_points2price_text shows: the points (counter), the price line and the ratio.
    public ObservableField<Integer> counter = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<Double> ratio = new ObservableField<>();
    public ObservableField<Integer> textSize = new ObservableField<>();
    public ObservableField<Integer> subtitleTextSize = new ObservableField<>();
    public ObservableField<Integer> textColor = new ObservableField<>();

    public Points2PriceTextViewModel() {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_points2price_text;
    }

    @Override
    public void onViewBound(View root) {
    }
}
