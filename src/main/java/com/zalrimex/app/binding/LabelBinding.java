/*
 * Abstract base binding for a layout bound to a SearchRecordViewModel. It holds an included
 * HeaderViewModel binding named header and a hint TextView for subclasses to use.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LabelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel header;
    @NonNull
    public final android.widget.TextView tvHint;
    // variables
    @Bindable
    protected com.zalrimex.app.item.SearchRecordViewModel mViewModel;

    /**
     * header is an included binding object, not a View, so its own views are reached through it.
     * Both arguments are stored once, after the superclass constructor runs.
     */
    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.HeaderViewModel header
        , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tvHint = tvHint;
    }
}
