/*
 * Holds the views of a dialog for subclasses: cancel and confirm TextViews, a hint text, two plain
 * Views, and an included header binding named recyclerInclude. It also keeps a bindable
 * OutOfStockProductDialogVModel in mViewModel, which stays null until a subclass assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a dialog bound to an OutOfStockProductDialogVModel. recyclerInclude is an included
 * HeaderViewModel, not a plain view, while view and view2 are plain Views.
 */
abstract public class OutOfStockDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerInclude;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel mViewModel;

    /**
     * Views are passed in declaration order. The included binding is passed as a binding object
     * rather than its root view, so callers reach its contents through recyclerInclude.
     */
    protected OutOfStockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.HeaderViewModel recyclerInclude
        , android.widget.TextView cancelButton
        , android.widget.TextView confirmButton
        , android.widget.TextView tvTextNumber2
        , android.widget.TextView hintText
        , android.view.View view2
        , android.view.View view
    ) {
        // After the superclass constructor has run, each kept view is assigned once to its final
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerInclude = recyclerInclude;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.view2 = view2;
        this.view = view;
    }
}
