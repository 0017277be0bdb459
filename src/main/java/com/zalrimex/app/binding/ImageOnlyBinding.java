/*
 * Declares a base bound to a HelpServiceItem through the bindable item field, leaving all view
 * binding to subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.HelpServiceItem;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @Bindable
    protected HelpServiceItem item;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
