/*
 * Base for a data binding whose constructor hands the binding component, root view and local field
 * count to ViewDataBinding and keeps the given LinearLayout as rootLayout.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.LogisticsTrackVModel;

public abstract class ViewWaybillNumberInfoBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    /**
     * The constructor leaves this view model unset, so it starts as null.
     */
    @Bindable
    protected LogisticsTrackVModel mViewModel;

    protected ViewWaybillNumberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mapImage
        , LinearLayout rootLayout
        , TextView trackText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
