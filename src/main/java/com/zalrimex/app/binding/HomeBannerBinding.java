/*
 * Declares the frame and the included banner binding of a home banner layout, together with its
 * HomeBannerVModel. Apart from the super call, the constructor only stores the two views, and a
 * subclass maps them and writes viewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The home banner: a frame and the included banner view.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;

    public final io.pritatec.viewmodel.binding.IncludedViewModel includedViewModel;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.HomeBannerVModel viewModel;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frameContainer,
            io.pritatec.viewmodel.binding.IncludedViewModel includedViewModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.includedViewModel = includedViewModel;
    }
}
