/*
 * Abstract holder for the sample-gift dialog views. The protected constructor copies the included
 * container, the close icon and the subtitle into public final fields, and the view model field is
 * left for a subclass to set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Sample-gift dialog: the recycler include, the close icon and the subtitle.
 */
public abstract class MultiSampleGiftDialogBinding extends ViewDataBinding {

    /**
     * Null until a subclass assigns it; unlike the sibling bases this field is named mViewModel,
     * so subclass code must use that name.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.MultiSampleGiftDialogViewModel mViewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerContainer;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView subtitleText;

    protected MultiSampleGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel recyclerContainer, android.widget.ImageView closeImage, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContainer = recyclerContainer;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
    }
}
