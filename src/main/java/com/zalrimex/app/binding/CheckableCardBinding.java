package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding bound to a PasswordLoginViewModel. It exposes a CheckBox inside a FrameLayout, an
 * image, a ShadowLayout and a name TextView.
 */
abstract public class CheckableCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox radioButton;
    @NonNull
    public final android.widget.FrameLayout radioGroup3;
    @NonNull
    public final android.widget.ImageView iv7;
    @NonNull
    public final com.zalrimex.app.view.widget.ShadowLayout shadowLayout8;
    @NonNull
    public final android.widget.TextView tvName5;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.PasswordLoginViewModel mViewModel;

    protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox radioButton
        , android.widget.FrameLayout radioGroup3
        , android.widget.ImageView iv7
        , com.zalrimex.app.view.widget.ShadowLayout shadowLayout8
        , android.widget.TextView tvName5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.radioGroup3 = radioGroup3;
        this.iv7 = iv7;
        this.shadowLayout8 = shadowLayout8;
        this.tvName5 = tvName5;
    }
}
