/*
 * Holds the views of a dialog layout for data binding: a nested header binding and an optional
 * divider, next to a protected ReceiveCouponDialogViewModel variable that a concrete subclass
 * assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.ReceiveCouponDialogViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    @Bindable
    protected ReceiveCouponDialogViewModel mViewModel;
    @NonNull
    public final HeaderViewModel titleBar;
    /**
     * Annotated nullable, so any caller must check it for null before use.
     */
    @Nullable
    public final View divider;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel titleBar, TextView orText
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.divider = divider;
    }
}
