/*
 * Binds the indicator layout and, once the view is bound, passes its IndicatorView to the callback
 * given at construction.
 */
package io.pritatec.viewmodel.common;

import android.view.View;

import com.pritatec.banner.view.IndicatorView;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.IncludeIndicatorBinding;
import io.pritatec.vmodel.BaseViewModel;

public class IndicatorViewModel extends BaseViewModel<BindingHolder<IncludeIndicatorBinding>> {

    private IndicatorView.Callback callback;

    public IndicatorViewModel(IndicatorView.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_indicator;
    }

    /**
     * Reads the view from the current binding, so it is only usable after the view has been bound.
     */
    public IndicatorView getIndicatorView() {
        return getViewInterface().getBinding().indicatorView;
    }

    @Override
    public void onViewBound(View view) {
        // Runs on every bind; a null callback from the constructor throws NullPointerException
        // here.
        callback.onBind(getIndicatorView());
    }
}
