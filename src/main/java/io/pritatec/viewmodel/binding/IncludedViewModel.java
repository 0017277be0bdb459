/*
 * Binding base holding a FrameLayout banner container and a bindable BaseViewModel slot; the
 * constructor only stores the view reference a subclass passes in.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The include_banner_view_model layout: the frame a banner is shown in.
 */
public abstract class IncludedViewModel extends ViewDataBinding {
    public final android.widget.FrameLayout bannerContainer;

    @Bindable
    protected io.pritatec.vmodel.BaseViewModel viewModel;

    protected IncludedViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
    }
}
