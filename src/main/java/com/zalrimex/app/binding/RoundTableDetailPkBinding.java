/*
 * Abstract data-binding base for a two-option vote layout: it keeps final references to every view
 * of that layout and a bindable view-model slot. The three leading constructor arguments go
 * straight to ViewDataBinding, which owns the binding state such as observer slots and rebind
 * scheduling. The remaining arguments are the views, stored once and never reassigned. A concrete
 * subclass must pass the views in the exact order of the constructor's parameter list, since each
 * argument is matched by position alone.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The two-option vote of a round-table detail: the vote and result layouts, each option's frame,
 * label, percentage and progress, the summary and the user image.
 */
public abstract class RoundTableDetailPkBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout resultLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout voteLayout;

    public final android.widget.LinearLayout rootLayout;

    public final androidx.cardview.widget.CardView votedCard;

    public final android.widget.FrameLayout optionTwoFrame;

    public final android.widget.FrameLayout optionOneFrame;

    public final android.widget.ImageView blueProgressView;

    public final android.widget.ImageView ivUser;

    public final android.widget.ImageView redProgressView;

    public final android.widget.TextView voteSummaryText;

    public final android.widget.TextView optionTwoLabelText;

    public final android.widget.TextView optionTwoPercentText;

    public final android.widget.TextView optionOneLabelText;

    public final android.widget.TextView optionOnePercentText;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.RoundTableDetailPkViewModel mViewModel;

    protected RoundTableDetailPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout resultLayout,
            androidx.constraintlayout.widget.ConstraintLayout voteLayout,
            android.widget.LinearLayout rootLayout,
            androidx.cardview.widget.CardView votedCard,
            android.widget.FrameLayout optionTwoFrame,
            android.widget.FrameLayout optionOneFrame,
            android.widget.ImageView blueProgressView,
            android.widget.ImageView ivUser,
            android.widget.ImageView redProgressView,
            android.widget.TextView voteSummaryText,
            android.widget.TextView optionTwoLabelText,
            android.widget.TextView optionTwoPercentText,
            android.widget.TextView optionOneLabelText,
            android.widget.TextView optionOnePercentText) {
        // The base constructor must run first. It records the component, the root view and the
        // number of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.resultLayout = resultLayout;
        this.voteLayout = voteLayout;
        this.rootLayout = rootLayout;
        this.votedCard = votedCard;
        this.optionTwoFrame = optionTwoFrame;
        this.optionOneFrame = optionOneFrame;
        this.blueProgressView = blueProgressView;
        this.ivUser = ivUser;
        this.redProgressView = redProgressView;
        this.voteSummaryText = voteSummaryText;
        this.optionTwoLabelText = optionTwoLabelText;
        this.optionTwoPercentText = optionTwoPercentText;
        this.optionOneLabelText = optionOneLabelText;
        this.optionOnePercentText = optionOnePercentText;
    }
}
