package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a dialog bound to an OutOfStockProductDialogVModel. header is an included
 * IncludeRecyclerBinding, not a plain view, while view and view2 are plain Views.
 */
abstract public class OutOfStockDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.IncludeRecyclerBinding header;
    @NonNull
    public final android.widget.TextView tvTitle38;
    @NonNull
    public final android.widget.TextView tvTitle7;
    @NonNull
    public final android.widget.TextView tvLogout4;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.OutOfStockProductDialogVModel mViewModel;

    protected OutOfStockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.IncludeRecyclerBinding header
        , android.widget.TextView tvTitle38
        , android.widget.TextView tvTitle7
        , android.widget.TextView tvTextNumber2
        , android.widget.TextView tvLogout4
        , android.view.View view2
        , android.view.View view
    ) {
        // Only the parameters assigned below become fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tvTitle38 = tvTitle38;
        this.tvTitle7 = tvTitle7;
        this.tvLogout4 = tvLogout4;
        this.view2 = view2;
        this.view = view;
    }
}
