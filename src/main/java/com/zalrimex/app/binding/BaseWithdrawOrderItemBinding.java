/*
 * Abstract binding base for one withdraw order row, bound to a WithdrawItem. It keeps twelve final
 * view references: four ImageViews, two plain Views, three LinearLayouts, two RelativeLayouts and
 * a TextView. The constructor passes the standard arguments to ViewDataBinding and stores the
 * views in argument order.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.WithdrawItem;

/**
 * Base binding of item_withdraw: one withdraw order, WithdrawItem.
 */
public abstract class BaseWithdrawOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    /**
     * Despite its name this field is an ImageView, and it is the fourth ImageView argument.
     */
    @NonNull
    public final ImageView container;
    /**
     * divider and line2 are plain Views, so they support only generic View calls.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final LinearLayout moreText;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout rlMaxAmount;
    @NonNull
    public final RelativeLayout rlTotalAmount;
    @NonNull
    public final TextView tvMaxAmount;
    /**
     * This class declares no setter and never reads this field.
     */
    @Bindable
    protected WithdrawItem viewModel;

    /**
     * Arguments of the same type are told apart only by position: image1 to image3 then container,
     * divider then line2, imageLayout, moreText, llTop, then the two RelativeLayouts. A swap still
     * compiles.
     */
    protected BaseWithdrawOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image1
            , ImageView image2
            , ImageView image3
            , ImageView container
            , View divider
            , View line2
            , LinearLayout imageLayout
            , LinearLayout moreText
            , LinearLayout llTop
            , RelativeLayout rlMaxAmount
            , RelativeLayout rlTotalAmount
            , TextView tvMaxAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.container = container;
        this.divider = divider;
        this.line2 = line2;
        this.imageLayout = imageLayout;
        this.moreText = moreText;
        this.llTop = llTop;
        this.rlMaxAmount = rlMaxAmount;
        this.rlTotalAmount = rlTotalAmount;
        this.tvMaxAmount = tvMaxAmount;
    }
}
