/*
 * Declares a zoomable image preview: subclasses pass a PhotoView, which is stored in photoData,
 * and bind an ImagePreviewViewModel held in item.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrimex.app.flashsale.ImagePreviewViewModel;

/**
 * Base for one zoomable PhotoView. Its variable is named item rather than viewModel.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {

    public final PhotoView photoData;

    @Bindable
    protected ImagePreviewViewModel item;

    /**
     * The single PhotoView argument is kept in the final field photoData.
     */
    protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoData = photoData;
    }

}
