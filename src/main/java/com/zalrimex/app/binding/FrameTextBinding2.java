package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandInfoViewModel;

/**
 * Base for a brand frame and a brand text, bound to a BrandInfoViewModel. Both views are final and
 * assigned only here.
 */
public abstract class FrameTextBinding2 extends ViewDataBinding {
    public final FrameLayout brandFrame;
    public final TextView brandText;
    @Bindable
    protected BrandInfoViewModel viewModel;

    protected FrameTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout brandFrame
        , TextView brandText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandFrame = brandFrame;
        this.brandText = brandText;
    }
}
