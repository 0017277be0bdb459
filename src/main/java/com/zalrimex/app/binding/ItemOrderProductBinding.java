/*
 * Abstract binding base for an order product row. It exposes six views as public final fields,
 * each assigned once in the constructor, and holds an OrderProductItem as the bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.OrderProductItem;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final LinearLayout infoLayout;

    public final TextView nameText;

    public final TextView timeText;

    public final FlexboxLayout tagsLayout;

    public final TextView valueText;


    @Bindable
    protected OrderProductItem mViewModel;

    /**
     * The views arrive in a different order from the field declarations, with the tags layout
     * first. Subclasses must match this order exactly, because three of the parameters are
     * TextViews that the compiler cannot tell apart.
     */
    protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.flexbox.FlexboxLayout tagsLayout, ImageView iconImage, LinearLayout infoLayout, TextView nameText, TextView timeText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsLayout = tagsLayout;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.valueText = valueText;
    }
}
