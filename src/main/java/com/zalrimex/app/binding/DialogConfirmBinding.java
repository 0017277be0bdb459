/*
 * Holds the view references and bound ConfirmDialogViewModel for a confirm dialog binding whose
 * concrete subclass supplies them. The subclass maps the inflated views into slots and passes them
 * through this constructor. It then assigns mViewModel from its setViewModel. The view fields are
 * final, so they are set only once, at construction.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Message/confirm dialog: close icon, hint wrapper, content block, the two buttons, content and\nmessage texts, and the dividers.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ConfirmDialogViewModel mViewModel;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.LinearLayout hintWrapper;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView iconText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View titleView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track, and
     * DialogConfirmBindingImpl passes 1, for the view model. Each view argument goes into the
     * field of the same name, so the order of the subclass's casts decides which view each field
     * holds.
     */
    protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeIcon, android.widget.LinearLayout hintWrapper, android.widget.LinearLayout contentLayout, android.widget.TextView cancelButton, android.widget.TextView confirmButton, android.widget.TextView iconText, android.widget.TextView messageText, android.view.View dividerView, android.view.View titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.hintWrapper = hintWrapper;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconText = iconText;
        this.messageText = messageText;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
}
