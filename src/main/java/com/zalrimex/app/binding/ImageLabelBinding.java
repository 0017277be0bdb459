/*
 * Declares a keyword row showing an image and a label, bound to a SearchKeywordItem held in item.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.SearchKeywordItem;

public abstract class ImageLabelBinding extends ViewDataBinding {

    public final TextView labelText;

    public final ImageView imageView;

    @Bindable
    protected SearchKeywordItem item;

    /**
     * Takes imageView before labelText and keeps both in final fields for subclasses to bind.
     */
    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.labelText = labelText;
    }

}
