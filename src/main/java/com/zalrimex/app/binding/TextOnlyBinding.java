/*
 * Abstract data-binding base for a layout with a single TextView, kept as a public field, whose
 * bindable view model is a BrandFilterItem.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.BrandFilterItem;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public final TextView textView;
    @Bindable
    protected BrandFilterItem viewModel;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
