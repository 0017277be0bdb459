/*
 * Abstract binding base for the birthday dialog that holds the SettingBirthdayDialogViewModel and
 * four views. DialogSettingBirthdayBindingImpl passes these views from its bindings array and then
 * sets their backgrounds, title and message text, and click listeners.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Birthday/terms confirm dialog: card, confirm button, message and title.
 */
public abstract class DialogSettingBirthdayBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.SettingBirthdayDialogViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The Impl passes bindings[1], [3], [4] and [2] in that order, so these parameters do not
     * follow slot order. Its _localFieldCount is 3.
     */
    protected DialogSettingBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout cardLayout, android.widget.TextView confirmButton, android.widget.TextView messageText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
