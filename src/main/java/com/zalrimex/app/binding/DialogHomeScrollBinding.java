/*
 * Abstract data-binding base for a dialog layout whose root LinearLayout and two text views, one
 * for confirm and one for cancel, are public fields, with a HomeScrollDialogVModel as the bindable
 * view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel;

public abstract class DialogHomeScrollBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView confirmText;
    public final TextView cancelText;
    /**
     * The view model is null until assigned.
     */
    @Bindable
    protected HomeScrollDialogVModel viewModel;

    protected DialogHomeScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout
            , TextView confirmText
            , TextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

}
