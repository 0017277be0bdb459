/*
 * Abstract data-binding holder for a card layout that is driven by an IdentityCardItem. It keeps
 * final references to a primary image, an overlay view and a caption text, so callers can reach
 * those views directly.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.IdentityCardItem;

public abstract class CardImageBinding extends ViewDataBinding {

    @Bindable
    protected IdentityCardItem model;

    public final ImageView primaryImage;

    public final View overlayView;

    public final TextView captionText;

    /**
     * The binding component, root and local field count go straight to ViewDataBinding; each view
     * is stored without a null check.
     */
    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, ImageView primaryImage, ImageView imageTwo, ImageView imageThree,
                               ImageView imageFour, ImageView imageFive, View overlayView, TextView titleText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.overlayView = overlayView;
        this.captionText = captionText;
    }
}
