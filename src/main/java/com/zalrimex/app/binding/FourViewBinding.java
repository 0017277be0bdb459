/*
 * Abstract binding base that holds a FirstItemModel binding, four plain views and a bindable
 * ProductDetailTabViewModel variable. The subclass constructor hands in the views and the
 * FirstItemModel, and they are assigned once after the ViewDataBinding super call.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDetailTabViewModel;
import io.pritatec.viewmodel.binding.FirstItemModel;

public abstract class FourViewBinding extends ViewDataBinding {

    public final FirstItemModel viewModel;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    /**
     * The bindable variable is viewModel2; the final field named viewModel holds the
     * FirstItemModel, not this variable.
     */
    @Bindable
    protected ProductDetailTabViewModel viewModel2;

    protected FourViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FirstItemModel viewModel, View firstView, View secondView, View thirdView,
        View fourthView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

}
