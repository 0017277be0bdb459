/*
 * Abstract data binding that holds a CardView and an ImageView from its layout, plus a bindable
 * HomeParallelAdsViewModel. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and stores the two views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.HomeParallelAdsViewModel;

public abstract class ItemHomeParallelAdvsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    @Bindable
    protected HomeParallelAdsViewModel viewModel;

    protected ItemHomeParallelAdvsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
