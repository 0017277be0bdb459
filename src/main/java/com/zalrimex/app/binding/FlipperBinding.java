/*
 * Holds a notice image and a ViewFlipper for home-screen notices, together with a bindable
 * HomeNoticeViewModel. The view model sits in the protected viewModel field for a subclass to set
 * and bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeNoticeViewModel;

public abstract class FlipperBinding extends ViewDataBinding {
    public final ImageView noticeImage;
    /**
     * A ViewFlipper shows one child at a time; this class only keeps the reference.
     */
    public final ViewFlipper noticeFlipper;
    @Bindable
    protected HomeNoticeViewModel viewModel;

    protected FlipperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView noticeImage
        , ViewFlipper noticeFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeImage = noticeImage;
        this.noticeFlipper = noticeFlipper;
    }
}
