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
    public final ImageView iv0;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView container;
    @NonNull
    public final View view9;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llImg;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout rlMaxAmount;
    @NonNull
    public final RelativeLayout rlTotalAmount;
    @NonNull
    public final TextView tvMaxAmount;
    @Bindable
    protected WithdrawItem viewModel;

    protected BaseWithdrawOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iv0
            , ImageView iv1
            , ImageView iv2
            , ImageView container
            , View view9
            , View line2
            , LinearLayout llImg
            , LinearLayout llMore
            , LinearLayout llTop
            , RelativeLayout rlMaxAmount
            , RelativeLayout rlTotalAmount
            , TextView tvMaxAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv0 = iv0;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.container = container;
        this.view9 = view9;
        this.line2 = line2;
        this.llImg = llImg;
        this.llMore = llMore;
        this.llTop = llTop;
        this.rlMaxAmount = rlMaxAmount;
        this.rlTotalAmount = rlTotalAmount;
        this.tvMaxAmount = tvMaxAmount;
    }
}
