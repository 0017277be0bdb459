package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lucky draw page, bound to a LuckDrawViewModel. Besides plain views it
 * exposes an included recycler binding, a LuckyDrawView, a NestedScrollView and an
 * AutoPollRecyclerView.
 */
abstract public class LuckyDrawPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnExLayout12;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnGet11;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler;
    @NonNull
    public final android.widget.ImageView tab02Btn2;
    @NonNull
    public final android.view.View tab02Btn3;
    @NonNull
    public final com.zalrimex.app.view.widget.luckydraw.LuckyDrawView tab03Btn2;
    @NonNull
    public final androidx.core.widget.NestedScrollView tabAIcon4;
    @NonNull
    public final com.zalrimex.app.view.widget.AutoPollRecyclerView tabApath6;
    @NonNull
    public final android.widget.TextView tvTabB6;
    @NonNull
    public final android.widget.TextView tvTabA1b;
    @NonNull
    public final android.widget.TextView tvTabA2;
    @NonNull
    public final android.widget.TextView tvTabA1;
    // variables
    @Bindable
    protected com.zalrimex.app.page.LuckDrawViewModel mViewModel;

    /**
     * The arguments follow the order in which the subclass pulls views from the layout. Only the
     * parameters assigned below become fields.
     */
    protected LuckyDrawPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout btnExLayout12
        , androidx.constraintlayout.widget.ConstraintLayout btnGet11
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.FrameLayout container
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler
        , android.widget.ImageView tab02Btn2
        , android.view.View tab02Btn3
        , com.zalrimex.app.view.widget.luckydraw.LuckyDrawView tab03Btn2
        , androidx.core.widget.NestedScrollView tabAIcon4
        , com.zalrimex.app.view.widget.AutoPollRecyclerView tabApath6
        , android.widget.TextView tvTabB6
        , android.widget.TextView tvTabA1b
        , android.widget.TextView tvTabA2
        , android.widget.TextView tvTabA1
        , android.widget.TextView textView
        , android.widget.TextView textView2
    ) {
        // _localFieldCount is passed through unchanged. The subclass decides how many observables
        // it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExLayout12 = btnExLayout12;
        this.btnGet11 = btnGet11;
        this.container = container;
        this.recycler = recycler;
        this.tab02Btn2 = tab02Btn2;
        this.tab02Btn3 = tab02Btn3;
        this.tab03Btn2 = tab03Btn2;
        this.tabAIcon4 = tabAIcon4;
        this.tabApath6 = tabApath6;
        this.tvTabB6 = tvTabB6;
        this.tvTabA1b = tvTabA1b;
        this.tvTabA2 = tvTabA2;
        this.tvTabA1 = tvTabA1;
    }
}
