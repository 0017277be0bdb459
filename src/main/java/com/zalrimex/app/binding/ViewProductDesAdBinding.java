package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The ad block of a product description: an included recycler (viewModel) and a row the ad images
 * are added to.
 */
public abstract class ViewProductDesAdBinding extends ViewDataBinding {
    public final io.pritatec.viewmodel.binding.HeaderViewModel viewModel;

    public final android.widget.LinearLayout linearLayout;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.ProductDesAdVModel mViewModel;

    protected ViewProductDesAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            io.pritatec.viewmodel.binding.HeaderViewModel viewModel,
            android.widget.LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
        this.linearLayout = linearLayout;
    }
}
