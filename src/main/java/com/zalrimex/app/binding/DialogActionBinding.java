/*
 * Abstract base binding for a dialog layout bound to a SaveTipDialogViewModel. It exposes an icon
 * ImageView, an action LinearLayout and two TextViews to subclasses, and mViewModel starts null
 * until a subclass sets it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class DialogActionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView tvTitle33;
    @NonNull
    public final android.widget.TextView tvReply3;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.SaveTipDialogViewModel mViewModel;

    /**
     * Runs the ViewDataBinding constructor first, then stores the icon, the action layout and the
     * two text views in their final fields, each exactly once.
     */
    protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout actionLayout
        , android.widget.TextView tvTitle33
        , android.widget.TextView tvSubTitle4
        , android.widget.TextView tvReply3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.tvTitle33 = tvTitle33;
        this.tvReply3 = tvReply3;
    }
}
