/*
 * Abstract binding base that exposes the layout's RatingBar as the public final field tagFlow and
 * keeps a bindable CommentCountHeaderViewModel, null until a subclass assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CommentCountHeaderViewModel;

public abstract class RatingBarBinding extends ViewDataBinding {

    public final RatingBar tagFlow;

    @Bindable
    protected CommentCountHeaderViewModel mViewModel;

    protected RatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RatingBar tagFlow
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tagFlow = tagFlow;
    }
}
