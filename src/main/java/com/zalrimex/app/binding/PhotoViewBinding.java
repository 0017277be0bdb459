package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrimex.app.flashsale.ImagePreviewViewModel;

/**
 * Base for one zoomable PhotoView. Its variable is named photoData rather than viewModel.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {

    public final PhotoView photoView;

    @Bindable
    protected ImagePreviewViewModel photoData;

    protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

}
