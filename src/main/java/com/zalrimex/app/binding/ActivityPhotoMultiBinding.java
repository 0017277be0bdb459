/*
 * Abstract data-binding base that keeps four views of its layout (a header, an image, a label and
 * a divider) as public final fields and holds a PhotoMultiViewModel as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.PhotoMultiViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ActivityPhotoMultiBinding extends ViewDataBinding {
    public final HeaderViewModel titleView;
    public final ImageView imageView;
    public final TextView labelView;
    public final View divider;
    @Bindable
    protected PhotoMultiViewModel viewModel;

    protected ActivityPhotoMultiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel titleView
            , ImageView imageView
            , TextView labelView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.divider = divider;
    }

}
