package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.PhotoPreviewViewModel;

/**
 * Base for a viewPager with two images, bound to a PhotoPreviewViewModel.
 */
public abstract class ImagePairBinding extends ViewDataBinding {

    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    public final android.widget.ImageView firstImage;

    @Bindable
    protected PhotoPreviewViewModel viewModel;

    public final android.widget.ImageView secondImage;

    /**
     * The two ConstraintLayout arguments come before viewPager and the images. Callers must keep this
     * order.
     */
    protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout imagesRow, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager, android.widget.ImageView firstImage, android.widget.ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
