/*
 * Abstract binding for a withdrawal footer that is backed by a WithdrawFooterVModel and exposes
 * one ImageView.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.WithdrawFooterVModel;

public abstract class ImageViewBinding extends ViewDataBinding {

    @Bindable
    protected WithdrawFooterVModel model;

    public final ImageView imageView;

    /**
     * ViewDataBinding receives the root and observed-field count; imageView is kept as a final
     * reference with no null check.
     */
    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
