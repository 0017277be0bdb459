package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.BrandInfoViewModel;

/**
 * Base for a brand frame, a brand text and the brand image, bound to a BrandInfoViewModel. Both views are final and
 * assigned only here.
 */
public abstract class ViewBrandInfoBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final TextView summaryText;
    public final android.widget.ImageView brandImage;
    @Bindable
    protected BrandInfoViewModel viewModel;

    protected ViewBrandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , TextView summaryText
        , android.widget.ImageView brandImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.summaryText = summaryText;
        this.brandImage = brandImage;
    }
}
