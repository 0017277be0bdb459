/*
 * Abstract binding base that exposes an avatar, four linear layouts, a keyword text and a search
 * view as public final fields for callers to use directly. It also holds a bindable
 * SearchResultHeaderViewModel that stays null until a subclass assigns it. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores the
 * views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SearchResultHeaderViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final LinearLayout backLayout;
    public final LinearLayout toggleLayout;
    public final LinearLayout functionLayout;
    public final LinearLayout keywordLayout;
    public final TextView tvKeyword;
    public final View searchView;

    @Bindable
    protected SearchResultHeaderViewModel mViewModel;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView imageView,
                             ImageView imageView2,
                             ImageView avatar,
                                  LinearLayout backLayout,
                                  LinearLayout toggleLayout,
                                  LinearLayout functionLayout,
                                  LinearLayout keywordLayout,
                             TextView tvKeyword,
                             View searchView

    ) {
        // The superclass must be initialised with the local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.backLayout = backLayout;
        this.toggleLayout = toggleLayout;
        this.functionLayout = functionLayout;
        this.keywordLayout = keywordLayout;
        this.tvKeyword = tvKeyword;
        this.searchView = searchView;

    }
}
