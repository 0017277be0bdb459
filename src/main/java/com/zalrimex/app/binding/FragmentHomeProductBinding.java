/*
 * Abstract data-binding base keeping a header, an ImageView and a MaterialProgressBar as public
 * fields, and holding a HomeProductListViewModel as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.flashsale.HomeProductListViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentHomeProductBinding extends ViewDataBinding {
    public final HeaderViewModel titleView;
    public final ImageView imageView;
    public final MaterialProgressBar progressBar;
    @Bindable
    protected HomeProductListViewModel viewModel;

    protected FragmentHomeProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel titleView
            , ImageView imageView
            , MaterialProgressBar progressBar
    ) {
        // _localFieldCount sizes the base class's table of observed slots; the three views are
        // then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

}
