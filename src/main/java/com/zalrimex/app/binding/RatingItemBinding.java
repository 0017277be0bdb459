/*
 * Abstract binding holding a RatingBar and a HeaderViewModel-typed title bar as public fields,
 * plus a bindable PhotoUploadViewModel; the constructor forwards component, root and
 * observed-field count to ViewDataBinding and stores the two views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PhotoUploadViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class RatingItemBinding extends ViewDataBinding {
    public final HeaderViewModel titleBar;

    public final RatingBar ratingBar;


    @Bindable
    protected PhotoUploadViewModel viewModel;

    protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView btnAdd, HeaderViewModel titleBar, RatingBar ratingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ratingBar = ratingBar;
    }
}
