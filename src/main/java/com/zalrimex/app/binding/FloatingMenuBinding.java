/*
 * Holds the views of a wallet page layout for data binding: a floating menu widget, a nested bar
 * binding and a menu icon and label, next to a protected MyWalletViewModel variable that a
 * concrete subclass assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.MyWalletViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

public abstract class FloatingMenuBinding extends ViewDataBinding {

    @Bindable
    protected MyWalletViewModel mViewModel;
    /**
     * A custom widget type from the view model library, so its behaviour comes from that library
     * and not from the platform.
     */
    @NonNull
    public final FloatingMenuView floatingMenu;
    @NonNull
    public final RefreshPageBaseBinding menuBar;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView menuLabel;

    protected FloatingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, FloatingMenuView floatingMenu
            , RefreshPageBaseBinding menuBar, ImageView menuIcon
            , LinearLayout charge, TextView menuLabel
            , TextView withdrawAmountTitle) {
        // The superclass call records the root and observed field count before the kept views are
        // assigned to their final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingMenu = floatingMenu;
        this.menuBar = menuBar;
        this.menuIcon = menuIcon;
        this.menuLabel = menuLabel;
    }
}
