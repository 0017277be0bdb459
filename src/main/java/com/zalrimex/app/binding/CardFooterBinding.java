/*
 * Holds the views of a card footer layout for data binding: a concrete subclass passes in the
 * already-inflated footer container, row, tip text and two nested bindings, and this class keeps
 * them in final public fields next to a protected UseCouponViewModel variable.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.UseCouponViewModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class CardFooterBinding extends ViewDataBinding {

    @Bindable
    protected UseCouponViewModel mViewModel;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final RefreshPageBaseBinding footerAction;
    @NonNull
    public final AbstractReuseViewPagerBinding footerIcon;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final TextView saveTipText;

    protected CardFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout footerContainer, RefreshPageBaseBinding footerAction
            , AbstractReuseViewPagerBinding footerIcon, LinearLayout footerRow
            , TextView saveTipText) {
        // Java requires the superclass call first; it records the binding component, the root view
        // and the count of observed local fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerContainer = footerContainer;
        this.footerAction = footerAction;
        this.footerIcon = footerIcon;
        this.footerRow = footerRow;
        this.saveTipText = saveTipText;
    }
}
