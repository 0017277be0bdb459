/*
 * Abstract binding for a gift zone section backed by a GiftZoneVModel. It exposes a header
 * include, a zone container and four text views: description, live status, time range and title.
 * Callers fill these views through the bound model or through the fields directly.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.GiftZoneVModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class GiftZoneBinding extends ViewDataBinding {

    @Bindable
    protected GiftZoneVModel model;

    public final HeaderViewModel headerInclude;

    /**
     * Declared as a plain View, so only View-level operations are available on it without a cast.
     */
    public final View zoneLayout;

    public final TextView descriptionText;

    public final TextView liveStatusText;

    public final TextView timeRangeText;

    public final TextView titleText;

    /**
     * ViewDataBinding receives the binding component, root and observed-field count; then each
     * kept view is assigned once.
     */
    protected GiftZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout firstLayout, ConstraintLayout secondLayout
            , HeaderViewModel headerInclude, View zoneLayout
            , TextView descriptionText, TextView liveStatusText, TextView timeRangeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.zoneLayout = zoneLayout;
        this.descriptionText = descriptionText;
        this.liveStatusText = liveStatusText;
        this.timeRangeText = timeRangeText;
        this.titleText = titleText;
    }
}
