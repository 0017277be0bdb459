/*
 * Abstract binding base that exposes the layout's root ConstraintLayout and its ImageMapView as
 * final public fields. Both are set from the subclass constructor, and the class declares no
 * bindable variable, so it only gives direct view access.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ImageMapView;

public abstract class ImageMapBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageMapView imageMap;

    protected ImageMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageMapView imageMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageMap = imageMap;
    }

}
