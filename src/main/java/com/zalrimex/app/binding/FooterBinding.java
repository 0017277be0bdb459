/*
 * Abstract binding pairing a HeaderViewModel-typed title bar and a LinearLayout container with a
 * bindable CategoryFilterPopup. The constructor takes titleBar before container, the reverse of
 * the field order, so positional callers must follow the parameter list.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.popup.CategoryFilterPopup;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class FooterBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final HeaderViewModel titleBar;


    @Bindable
    protected CategoryFilterPopup viewModel;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderViewModel titleBar, LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
    }
}
