/*
 * Abstract data-binding base for a points center layout. It keeps final references to an included
 * title binding, a CardView, a LinearLayout, a SmartRefreshLayout and five TextViews, plus a
 * bindable PointsCenterViewModel. The constructor passes the standard arguments to ViewDataBinding
 * and stores each reference in argument order. It declares no binding logic of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Points center page: title include, avatar card, available block, refresh layout and the point texts.
 */
public abstract class BaseBinding extends ViewDataBinding {

    /**
     * This class declares no setter and never reads this field.
     */
    @Bindable
    protected com.zalrimex.app.page.PointsCenterViewModel viewModel;
    /**
     * titleView is a child binding object, not a View.
     */
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleView;
    @NonNull
    public final androidx.cardview.widget.CardView avatarCard;
    @NonNull
    public final android.widget.LinearLayout availableLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvAvailableLabel;
    @NonNull
    public final android.widget.TextView tvAvailableValue;
    @NonNull
    public final android.widget.TextView tvEarnLabel;
    @NonNull
    public final android.widget.TextView tvFrozenLabel;
    @NonNull
    public final android.widget.TextView tvFrozenText;

    /**
     * The five TextViews share one type, so only their position (available label, available value,
     * earn label, frozen label, frozen text) routes them to the right field. A swap compiles
     * without error.
     */
    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleView, androidx.cardview.widget.CardView avatarCard, android.widget.LinearLayout availableLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvAvailableLabel, android.widget.TextView tvAvailableValue, android.widget.TextView tvEarnLabel, android.widget.TextView tvFrozenLabel, android.widget.TextView tvFrozenText) {
        // Must come first; ViewDataBinding sizes its observable slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.avatarCard = avatarCard;
        this.availableLayout = availableLayout;
        this.refreshLayout = refreshLayout;
        this.tvAvailableLabel = tvAvailableLabel;
        this.tvAvailableValue = tvAvailableValue;
        this.tvEarnLabel = tvEarnLabel;
        this.tvFrozenLabel = tvFrozenLabel;
        this.tvFrozenText = tvFrozenText;
    }
}
