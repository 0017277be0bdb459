package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a panel bound to a ShareDialogViewModel. It holds a CardView, an image, four
 * LinearLayout panels and a View named tvEmpty23.
 */
abstract public class CardPanelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView card_view;
    @NonNull
    public final android.widget.ImageView tab01Box2;
    @NonNull
    public final android.widget.LinearLayout tabApanel;
    @NonNull
    public final android.widget.LinearLayout tabBGridLayout;
    @NonNull
    public final android.widget.LinearLayout tabCGridLayout;
    @NonNull
    public final android.widget.LinearLayout tabDGridLayout;
    @NonNull
    public final android.view.View tvEmpty23;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ShareDialogViewModel mViewModel;

    protected CardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card_view
        , androidx.cardview.widget.CardView container2
        , android.widget.ImageView tab01Box2
        , android.widget.LinearLayout tabApanel
        , android.widget.LinearLayout tabBGridLayout
        , android.widget.LinearLayout tabCGridLayout
        , android.widget.LinearLayout tabDGridLayout
        , android.view.View tvEmpty23
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field keeps the underscore form card_view.
        this.card_view = card_view;
        this.tab01Box2 = tab01Box2;
        this.tabApanel = tabApanel;
        this.tabBGridLayout = tabBGridLayout;
        this.tabCGridLayout = tabCGridLayout;
        this.tabDGridLayout = tabDGridLayout;
        this.tvEmpty23 = tvEmpty23;
    }
}
