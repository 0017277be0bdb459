/*
 * Holds the views of a flash sale section, together with the FlashSaleSectionViewModel bound to
 * them: an included recycler binding, a progress bar, a container named cartButton and six text
 * views. Apart from the super call, the constructor only stores the views, and a subclass maps
 * them and writes viewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Flash sale section: product recycler include, loading bar, countdown row with day, hour,\nminute and second texts, and the title.
 */
public abstract class HomeTabMoreBindingBase extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.flashsale.FlashSaleSectionViewModel viewModel;
    /**
     * The type is an included binding, not a plain view, so it brings its own views and pending
     * bindings.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerContainer;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    /**
     * A RelativeLayout, despite its name.
     */
    @NonNull
    public final android.widget.RelativeLayout cartButton;
    @NonNull
    public final android.widget.TextView colonText;
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.TextView hourText;
    @NonNull
    public final android.widget.TextView minuteText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView headerText;

    /**
     * The last six arguments are all TextViews stored in the order given. Swapping any two
     * compiles, but then, for example, the hour text would land in the minute field.
     */
    protected HomeTabMoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel recyclerContainer, me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, android.widget.RelativeLayout cartButton, android.widget.TextView colonText, android.widget.TextView dayText, android.widget.TextView hourText, android.widget.TextView minuteText, android.widget.TextView secondText, android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContainer = recyclerContainer;
        this.progressBar = progressBar;
        this.cartButton = cartButton;
        this.colonText = colonText;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.headerText = headerText;
    }
}
