/*
 * Keeps the views of a quantity input row, handed in by a concrete subclass and stored unchanged
 * in final fields, together with a bindable ProductNumViewModel that only the subclass sets.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The quantity input of a product: the number input, its container, a hint and two buttons.
 */
public abstract class EditTextCardBindingBase extends ViewDataBinding {
    public final android.widget.EditText numInput;

    public final android.widget.LinearLayout inputContainer;

    public final android.widget.TextView hintText;

    public final android.widget.TextView view8;

    public final android.view.View view9;

    /**
     * Named viewModel, not mViewModel as in DividerLayoutBindingBase, so a subclass must assign
     * this name.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.view.ProductNumViewModel viewModel;

    protected EditTextCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText numInput,
            android.widget.LinearLayout inputContainer,
            android.widget.TextView hintText,
            android.widget.TextView view8,
            android.view.View view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numInput = numInput;
        this.inputContainer = inputContainer;
        this.hintText = hintText;
        this.view8 = view8;
        this.view9 = view9;
    }
}
