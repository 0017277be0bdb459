/*
 * Abstract base that holds a HeaderViewModel and a LinearLayout, both final and set once by the
 * constructor, which hands the binding component, root view and observed-field count on to
 * ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ViewProductDesAdBinding extends ViewDataBinding {

    public final HeaderViewModel viewModel;
    public final LinearLayout linearLayout;

    protected ViewProductDesAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderViewModel viewModel, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
        this.linearLayout = linearLayout;
    }

}
