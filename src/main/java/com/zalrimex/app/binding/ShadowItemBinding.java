/*
 * Exposes the header and content included bindings and the ShadowLayout to subclasses. The
 * viewModel field is the protected slot they fill with a BindEmailViewModel and bind from.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout bound to a BindEmailViewModel. It holds a ShadowLayout and two
 * included bindings, header and content.
 */
abstract public class ShadowItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding header;
    @NonNull
    public final com.zalrimex.app.view.widget.ShadowLayout shadowLayout;
    @NonNull
    public final com.zalrimex.app.binding.BaseInputItemBinding content;
    // variables
    @Bindable
    protected com.zalrimex.app.page.BindEmailViewModel viewModel;

    /**
     * header and content are included binding objects, not Views, so their own views and variables
     * are reached through them. Only shadowLayout is a plain view.
     */
    protected ShadowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding header
        , com.zalrimex.app.view.widget.ShadowLayout shadowLayout
        , com.zalrimex.app.binding.BaseInputItemBinding content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.shadowLayout = shadowLayout;
        this.content = content;
    }
}
