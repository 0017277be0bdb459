/*
 * Holds the views of the home flash sale tab, plus a slot for its view model. The constructor only
 * passes the binding component, root and local field count up to ViewDataBinding and stores the
 * views it is handed.
 */
package com.zalrimex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Home flash sale tab: product recycler include, loading bar, countdown row with day, hour,\nminute and second texts, and the ribbon title.
 */
public abstract class FragmentHomeFlashSaleBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.flashsale.FlashSaleViewModel viewModel;
    /**
     * Typed as HeaderViewModel, not as a plain view class. Code reaching the recycler include
     * through this binding gets that type.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerView;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout countdownLayout;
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
    public final android.widget.TextView ribbonText;

    /**
     * The class is abstract, so only subclasses call this constructor. Every view field is final
     * and has to arrive here; it cannot be swapped after construction.
     */
    protected FragmentHomeFlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel recyclerView, me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar, android.widget.RelativeLayout countdownLayout, android.widget.TextView colonText, android.widget.TextView dayText, android.widget.TextView hourText, android.widget.TextView minuteText, android.widget.TextView secondText, android.widget.TextView ribbonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.countdownLayout = countdownLayout;
        this.colonText = colonText;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.ribbonText = ribbonText;
    }
}
