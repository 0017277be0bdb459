/*
 * Pairs two included child bindings, a RefreshListBinding named recyclerView and a
 * RefreshPageBaseBinding named header, and declares no bindable variable of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class SharedPairBinding extends ViewDataBinding {
    public final RefreshListBinding recyclerView;
    public final RefreshPageBaseBinding header;

    protected SharedPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListBinding recyclerView
        , RefreshPageBaseBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.header = header;
    }
}
