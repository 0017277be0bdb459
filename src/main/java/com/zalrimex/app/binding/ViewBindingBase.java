/*
 * Holds the view references of the cart gift dialog binding (listLayout, closeImage and
 * headerText) plus a bindable CartGiftViewModel. The constructor passes the observable-slot count
 * to ViewDataBinding and stores the three references, which are final and never reassigned.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Cart gift dialog: the recycler include, the close icon and the header text.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * This class never reads or assigns mViewModel.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.CartGiftViewModel mViewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel listLayout;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView headerText;

    protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel listLayout, android.widget.ImageView closeImage, android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.closeImage = closeImage;
        this.headerText = headerText;
    }
}
