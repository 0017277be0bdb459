/*
 * Abstract binding base for a compact two-option vote card: it stores the summary text, a title
 * and a percentage text per option, one bar view per option and a bindable view model. Each view
 * is fixed at construction through a positional constructor, so subclasses must keep the argument
 * order.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A two-option vote card: the summary, each option's title and percentage, and a bar per option.
 */
public abstract class RoundTablePkBinding extends ViewDataBinding {
    public final android.widget.TextView voteSummaryText;

    public final android.widget.TextView firstTitleText;

    public final android.widget.TextView firstPercentText;

    /**
     * The bars are typed as plain View, so only generic View properties are reachable through
     * these fields.
     */
    public final android.view.View firstBar;

    public final android.widget.TextView secondTitleText;

    public final android.widget.TextView secondPercentText;

    public final android.view.View secondBar;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.RoundTablePkViewModel viewModel;

    protected RoundTablePkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView voteSummaryText,
            android.widget.TextView firstTitleText,
            android.widget.TextView firstPercentText,
            android.view.View firstBar,
            android.widget.TextView secondTitleText,
            android.widget.TextView secondPercentText,
            android.view.View secondBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voteSummaryText = voteSummaryText;
        this.firstTitleText = firstTitleText;
        this.firstPercentText = firstPercentText;
        this.firstBar = firstBar;
        this.secondTitleText = secondTitleText;
        this.secondPercentText = secondPercentText;
        this.secondBar = secondBar;
    }
}
