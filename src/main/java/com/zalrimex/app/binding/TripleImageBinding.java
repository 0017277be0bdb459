/*
 * Abstract binding for a portrait ads block driven by a PortraitAdsViewModel. It exposes three
 * image views, one for each slot in argument order.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PortraitAdsViewModel;

public abstract class TripleImageBinding extends ViewDataBinding {

    @Bindable
    protected PortraitAdsViewModel model;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * Forwards the binding component, root and observed-field count, then stores the first, second
     * and third images exactly as they were passed.
     */
    protected TripleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;

    }
}
