/*
 * Abstract binding base holding one ImageView; the constructor forwards the root and slot count to
 * ViewDataBinding, and subclasses implement setViewModel to accept a WelcomeTabViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {
    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public final android.widget.ImageView iconView;
    public abstract void setViewModel(com.zalrimex.app.viewmodel.view.WelcomeTabViewModel viewModel);
}
