package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SearchResultHeaderViewModel;

/**
 * Abstract base exposing the avatar, four row layouts, the name text and a divider. The bindable
 * viewModel is typed SearchResultHeaderViewModel.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final LinearLayout orderLayout;
    public final LinearLayout couponLayout;
    public final LinearLayout favoriteLayout;
    public final LinearLayout historyLayout;
    public final TextView nameText;
    public final View divider;

    @Bindable
    protected SearchResultHeaderViewModel viewModel;

    /**
     * Positional parameters must match the order subclasses pass views. The four LinearLayout
     * parameters share one type, so a reordering would compile silently.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView imageView,
                             ImageView imageView2,
                             ImageView avatar,
                                  LinearLayout orderLayout,
                                  LinearLayout couponLayout,
                                  LinearLayout favoriteLayout,
                                  LinearLayout historyLayout,
                             TextView nameText,
                             View divider

    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.orderLayout = orderLayout;
        this.couponLayout = couponLayout;
        this.favoriteLayout = favoriteLayout;
        this.historyLayout = historyLayout;
        this.nameText = nameText;
        this.divider = divider;

    }
}
