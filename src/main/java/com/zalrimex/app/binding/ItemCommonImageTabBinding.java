/*
 * Declares an image view, a text view and a bindable CommonImageTabViewModel item for a tab
 * layout, and leaves the binding logic to a concrete subclass. The constructor forwards setup to
 * ViewDataBinding and keeps both views as public fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CommonImageTabViewModel;

public abstract class ItemCommonImageTabBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    @Bindable
    protected CommonImageTabViewModel item;

    protected ItemCommonImageTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
