/*
 * Abstract binding exposing one FrameLayout and a bindable HomeSmallSlideAdsViewModel, so a
 * subclass has typed handles on both the frame and the view model it binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeSmallSlideAdsViewModel;

public abstract class FrameContentBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;


    @Bindable
    protected HomeSmallSlideAdsViewModel viewModel;

    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
