/*
 * Abstract binding for a photo selection row driven by a PhotoSelectViewModel. It exposes an icon
 * image with title and description texts.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PhotoSelectViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    @Bindable
    protected PhotoSelectViewModel viewModel;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Passes the first three arguments to ViewDataBinding, then stores the icon and the two text
     * views exactly as given.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
