/*
 * Gathers three FrameLayout badge containers for system, order and promotion messages and the
 * binding of an included refresh-page header. It also holds a bindable MessageCenterViewModel slot
 * named mMessageViewModel. A subclass passes the inflated views and the child binding in through
 * the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.MessageCenterViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class FrameTripleBinding extends ViewDataBinding {
    public final FrameLayout systemBadge;
    public final FrameLayout orderBadge;
    public final FrameLayout promotionBadge;
    /**
     * header is a nested binding rather than a view, so the header's own views are reached through
     * it.
     */
    public final RefreshPageBaseBinding header;
    @Bindable
    protected MessageCenterViewModel mMessageViewModel;

    protected FrameTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout systemBadge
        , FrameLayout orderBadge
        , FrameLayout promotionBadge
        , RefreshPageBaseBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.systemBadge = systemBadge;
        this.orderBadge = orderBadge;
        this.promotionBadge = promotionBadge;
        this.header = header;
    }
}
