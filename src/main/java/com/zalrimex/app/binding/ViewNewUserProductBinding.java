/*
 * Abstract base for the new-user product layout binding. It holds the included layout's binding as
 * viewModel, an image view, a progress bar and the bindable ProductListViewModel, which a subclass
 * fills in and binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductListViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ViewNewUserProductBinding extends ViewDataBinding {

    public final HeaderViewModel viewModel;
    public final ImageView imageView;
    public final MaterialProgressBar progressBar;

    /**
     * Bound ProductListViewModel; named viewModel2 because viewModel is already the final field
     * above.
     */
    @Bindable
    protected ProductListViewModel viewModel2;

    /**
     * The subclass passes in views taken from its mapped bindings array. The fields are final, so
     * these references are fixed for the binding's lifetime.
     */
    protected ViewNewUserProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderViewModel viewModel, ImageView imageView, MaterialProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

}
