/*
 * Keeps the image, badge and name views of one gift entry and the HomeGiftZoneViewModel bound to
 * it; a subclass maps the views and sets mViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.HomeGiftZoneViewModel;

/**
 * Base binding of item_home_gift_zone: the image, badge and name of one gift of HomeGiftZoneViewModel.
 */
public abstract class HomeGiftZoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected HomeGiftZoneViewModel mViewModel;

    /**
     * badgeView and nameText are both TextViews, so the compiler does not check their order in
     * this argument list.
     */
    protected HomeGiftZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextView badgeView
            , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.nameText = nameText;
    }
}
