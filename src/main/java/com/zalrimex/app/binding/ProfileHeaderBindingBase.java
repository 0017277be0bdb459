/*
 * Abstract base for the member center header views. The protected constructor copies three
 * included bindings and five plain views into public final fields, and viewModel holds the
 * MemberCenterViewModel that a subclass binds. titleBar has the same type as the header include in
 * LogoutAccountSuccessBinding, where the parent passes invalidation, pending checks and the
 * lifecycle owner on to such an include.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Member center: title bar, level cards pager, rights list, avatar, tab container and texts.
 */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.page.MemberCenterViewModel viewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar;
    /**
     * Typed as an included binding rather than a view, so its own views are reached through its
     * fields.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding cardsBinding;
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel rightsList;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final android.widget.TextView interestTitleText;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final android.widget.TextView titleText;

    protected ProfileHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding cardsBinding, io.pritatec.viewmodel.binding.HeaderViewModel rightsList, android.widget.ImageView avatarImage, android.widget.LinearLayout tabContainer, android.widget.TextView interestTitleText, android.widget.TextView pointsText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.cardsBinding = cardsBinding;
        this.rightsList = rightsList;
        this.avatarImage = avatarImage;
        this.tabContainer = tabContainer;
        this.interestTitleText = interestTitleText;
        this.pointsText = pointsText;
        this.titleText = titleText;
    }
}
