/*
 * Declares a two-line text layout with titleText and subtitleText and no bindable variable.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Takes titleText before subtitleText and stores each in its final field.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
