/*
 * Abstract ViewDataBinding holder for a ConstraintLayout container and the views it exposes: two
 * image views, two text views, three divider views and an included AbstractReuseViewPagerBinding.
 * It also declares a bindable CollectTabsViewModel. The constructor stores each view in a final
 * public field and leaves the view model unset.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.CollectTabsViewModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final TextView subtitleView;
    public final ImageView avatarView;
    @Bindable
    protected CollectTabsViewModel viewModel;
    public final ConstraintLayout container;
    public final ImageView badgeView;
    public final TextView titleView;
    public final AbstractReuseViewPagerBinding headerBinding;

    /**
     * Parameters map to fields by role: icon goes to avatarView, view to badgeView, textView2 to
     * titleView and textView3 to subtitleView. The dividers view2, view3 and view4 become the top,
     * middle and bottom dividers.
     */
    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, AbstractReuseViewPagerBinding headerBinding, ImageView icon
        , ImageView view, TextView textView2, TextView textView3, View view2
        , View view3, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = view2;
        this.middleDivider = view3;
        this.bottomDivider = view4;
        this.subtitleView = textView3;
        this.avatarView = icon;
        this.badgeView = view;
        this.container = container;
        this.headerBinding = headerBinding;
        this.titleView = textView2;
    }

}
