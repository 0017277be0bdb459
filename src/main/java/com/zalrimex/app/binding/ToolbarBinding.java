/*
 * Holds the views of a toolbar layout for data binding: a required nested content binding and two
 * optional button bindings. It declares no view model variable.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RefreshPageBaseBinding toolbarContent;
    /**
     * Both buttons are annotated nullable, so callers must check each one before use.
     */
    @Nullable
    public final FirstItemModel leftButton;
    @Nullable
    public final AbstractReuseViewPagerBinding rightButton;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshPageBaseBinding toolbarContent, FirstItemModel leftButton, AbstractReuseViewPagerBinding rightButton) {
        // The superclass call comes first, recording the root and observed field count before the
        // nested bindings are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContent = toolbarContent;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
