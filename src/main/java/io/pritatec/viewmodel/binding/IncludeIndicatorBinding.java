/*
 * Binding base for a layout showing a banner page indicator: it keeps the IndicatorView reference
 * a subclass passes in and a bindable IndicatorViewModel slot for that subclass to set.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A banner page indicator, bound to an IndicatorViewModel.
 */
public abstract class IncludeIndicatorBinding extends ViewDataBinding {
    public final com.pritatec.banner.view.IndicatorView indicatorView;

    @Bindable
    protected io.pritatec.viewmodel.common.IndicatorViewModel viewModel;

    protected IncludeIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.pritatec.banner.view.IndicatorView indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
    }
}
