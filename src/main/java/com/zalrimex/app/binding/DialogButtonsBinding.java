/*
 * Holds the views of a dialog button area for data binding: a container with positive and negative
 * LinearLayout buttons and a nested content binding, next to a protected
 * DirectFunctionDialogViewModel variable that a concrete subclass assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.DirectFunctionDialogViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @Bindable
    protected DirectFunctionDialogViewModel mViewModel;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final LinearLayout positiveButton;
    @NonNull
    public final LinearLayout negativeButton;
    /**
     * Carries no nullness annotation, unlike the other view fields, so whether it may be null
     * rests on what the concrete subclass passes in.
     */
    public final BaseViewModelBinding contentView;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout buttonContainer, LinearLayout positiveButton
            , LinearLayout negativeButton, TextView etReason
            , BaseViewModelBinding contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentView = contentView;
    }
}
