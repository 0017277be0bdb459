/*
 * Abstract base binding for a video card bound to a HomeVideoVModel. It exposes the CardView and
 * the CustomCoverVideo player view.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class VideoCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.zalrimex.app.view.widget.CustomCoverVideo currentCover;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.HomeVideoVModel viewModel;

    /**
     * Stores the card and the cover video view after the superclass constructor has run.
     */
    protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.zalrimex.app.view.widget.CustomCoverVideo currentCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.currentCover = currentCover;
    }
}
