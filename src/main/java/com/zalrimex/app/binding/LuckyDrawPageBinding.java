/*
 * Gives subclasses direct references to the lucky draw screen's sections: the points, content and
 * winner layouts, the banner, the rule button and the points texts. The model is kept in
 * mViewModel for them to bind, and nothing here reads or changes view state.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lucky draw page, bound to a LuckDrawViewModel. Besides plain views it
 * exposes an included header binding, a LuckyDrawView, a NestedScrollView and an
 * AutoPollRecyclerView.
 */
abstract public class LuckyDrawPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pointsLayout;
    /**
     * Three ConstraintLayouts split the screen into points, content and winner sections.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout winnerLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * header is an included RefreshPageBaseBinding, so the header's own views and variables live
     * on that object, not on this one.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding header;
    @NonNull
    public final android.widget.ImageView bannerImage;
    @NonNull
    public final android.view.View tab02Btn3;
    @NonNull
    public final com.zalrimex.app.view.widget.luckydraw.LuckyDrawView luckDrawView;
    /**
     * Despite its name, background is typed as a NestedScrollView, so callers can scroll it or
     * listen for scroll changes through this reference.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView background;
    @NonNull
    public final com.zalrimex.app.view.widget.AutoPollRecyclerView rvWinner;
    /**
     * consumeHintView, myPointsTitleView and pointsValueView are plain TextViews with no
     * expression here; any text they show is set by a subclass or caller.
     */
    @NonNull
    public final android.widget.TextView consumeHintView;
    @NonNull
    public final android.widget.TextView myPointsTitleView;
    @NonNull
    public final android.widget.TextView pointsValueView;
    @NonNull
    public final android.widget.TextView ruleButton;
    // variables
    @Bindable
    protected com.zalrimex.app.page.LuckDrawViewModel mViewModel;

    /**
     * Views arrive in layout order. Each one kept is stored in the matching final field, and
     * header, being an included binding, brings its own bindings along.
     */
    protected LuckyDrawPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout pointsLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout winnerLayout
        , android.widget.FrameLayout container
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding header
        , android.widget.ImageView bannerImage
        , android.view.View tab02Btn3
        , com.zalrimex.app.view.widget.luckydraw.LuckyDrawView luckDrawView
        , androidx.core.widget.NestedScrollView background
        , com.zalrimex.app.view.widget.AutoPollRecyclerView rvWinner
        , android.widget.TextView consumeHintView
        , android.widget.TextView myPointsTitleView
        , android.widget.TextView pointsValueView
        , android.widget.TextView ruleButton
        , android.widget.TextView textView
        , android.widget.TextView textView2
    ) {
        // The superclass constructor must run first; after it, each final field is assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.pointsLayout = pointsLayout;
        this.contentLayout = contentLayout;
        this.winnerLayout = winnerLayout;
        this.container = container;
        this.header = header;
        this.bannerImage = bannerImage;
        this.tab02Btn3 = tab02Btn3;
        this.luckDrawView = luckDrawView;
        this.background = background;
        this.rvWinner = rvWinner;
        this.consumeHintView = consumeHintView;
        this.myPointsTitleView = myPointsTitleView;
        this.pointsValueView = pointsValueView;
        this.ruleButton = ruleButton;
    }
}
