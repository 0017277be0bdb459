/*
 * Abstract binding for a title bar layout that keeps final references to the back, more and title
 * views. It also holds a bindable view model field, which a concrete subclass fills and binds to
 * those views.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar of the after-sale pages: back button, title and more button.
 */
public abstract class ViewPostSaleTitleBarBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;

    public final android.widget.ImageView moreButton;

    public final android.widget.TextView titleText;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel viewModel;

    protected ViewPostSaleTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backButton,
            android.widget.ImageView moreButton,
            android.widget.TextView titleText) {
        // _localFieldCount sets how many observable slots the subclass can register; the shown
        // subclass passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.titleText = titleText;
    }
}
