/*
 * Abstract base binding for a layout with an agreement CheckBox, a container FrameLayout, a
 * ShadowLayout and an agreement TextView. It carries a PasswordLoginViewModel in mViewModel, which
 * subclasses assign and bind after passing in the located views.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class CheckableCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;
    @NonNull
    public final android.widget.FrameLayout wechatLoginContainer;
    @NonNull
    public final android.widget.ImageView iv7;
    @NonNull
    public final com.zalrimex.app.view.widget.ShadowLayout shadowLayout;
    @NonNull
    public final android.widget.TextView agreementTextView;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.PasswordLoginViewModel mViewModel;

    /**
     * Views arrive in declaration order and are kept as given. The base class never sets
     * mViewModel itself, so it stays null until a subclass stores a model.
     */
    protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox agreementCheckBox
        , android.widget.FrameLayout wechatLoginContainer
        , android.widget.ImageView iv7
        , com.zalrimex.app.view.widget.ShadowLayout shadowLayout
        , android.widget.TextView agreementTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.wechatLoginContainer = wechatLoginContainer;
        this.iv7 = iv7;
        this.shadowLayout = shadowLayout;
        this.agreementTextView = agreementTextView;
    }
}
