/*
 * Abstract data-binding base exposing two nested layout bindings, a header view and a RatingBar as
 * public fields, with a CommentDetailViewModel as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.CommentDetailViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class RatingBinding extends ViewDataBinding {
    public final RefreshPageBaseBinding titleView;
    public final LinearContentBinding iconView;
    public final HeaderViewModel contentView;
    public final RatingBar ratingBar;
    @Bindable
    protected CommentDetailViewModel viewModel;

    /**
     * Views arrive in the order titleView, iconView, contentView, ratingBar and are stored
     * unchanged once ViewDataBinding is set up with _localFieldCount observed slots.
     */
    protected RatingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshPageBaseBinding titleView
            , LinearContentBinding iconView
            , HeaderViewModel contentView
            , RatingBar ratingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.ratingBar = ratingBar;
    }

}
