/*
 * Abstract base binding that holds sixteen views of the reduce-price dialog as final public fields
 * and keeps a bindable ReducePriceDialogViewModel for subclasses to fill. Those views are two
 * ConstraintLayouts, one EditText, one ImageView, two LinearLayouts, eight TextViews and two plain
 * Views. Only the constructor assigns these fields, and it has no other logic.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Reduce-price notice dialog: the price input, the promotion and reference price texts, the\nremark, and the buttons.
 */
public abstract class DialogBindingBase extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ReducePriceDialogViewModel viewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clearButton;
    /**
     * priceInput is the only editable view here. The other fields are display views or containers.
     */
    @NonNull
    public final android.widget.EditText priceInput;
    @NonNull
    public final android.widget.ImageView negativeButton;
    /**
     * Despite its name, promotionTipsText is a LinearLayout, so text cannot be set on it directly.
     */
    @NonNull
    public final android.widget.LinearLayout promotionTipsText;
    @NonNull
    public final android.widget.LinearLayout graphLayout;
    /**
     * positiveButton is a TextView and negativeButton is an ImageView, so neither has a Button
     * type.
     */
    @NonNull
    public final android.widget.TextView positiveButton;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView reducePriceText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView solidView;
    @NonNull
    public final android.widget.TextView tvPromotion;
    @NonNull
    public final android.widget.TextView tvReferencePrice;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View middleDivider;

    protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout, androidx.constraintlayout.widget.ConstraintLayout clearButton, android.widget.EditText priceInput, android.widget.ImageView negativeButton, android.widget.LinearLayout promotionTipsText, android.widget.LinearLayout graphLayout, android.widget.TextView positiveButton, android.widget.TextView priceText, android.widget.TextView reducePriceText, android.widget.TextView remarkText, android.widget.TextView solidView, android.widget.TextView tvPromotion, android.widget.TextView tvReferencePrice, android.widget.TextView titleText, View dividerView, View middleDivider) {
        // _localFieldCount sets how many observable slots a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.clearButton = clearButton;
        this.priceInput = priceInput;
        this.negativeButton = negativeButton;
        this.promotionTipsText = promotionTipsText;
        this.graphLayout = graphLayout;
        this.positiveButton = positiveButton;
        this.priceText = priceText;
        this.reducePriceText = reducePriceText;
        this.remarkText = remarkText;
        this.solidView = solidView;
        this.tvPromotion = tvPromotion;
        this.tvReferencePrice = tvReferencePrice;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.middleDivider = middleDivider;
    }
}
