/*
 * Abstract binding for a vote item card rooted in a ConstraintLayout and driven by a
 * VoteItemViewModel. The root layout, a title text and a divider view are kept as final fields for
 * direct access.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.VoteItemViewModel;

public abstract class ConstraintCardBinding extends ViewDataBinding {

    @Bindable
    protected VoteItemViewModel model;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final View dividerView;

    /**
     * The first three arguments go to ViewDataBinding unchanged, and the three views are stored as
     * given, with no null checks.
     */
    protected ConstraintCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, TextView titleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
}
