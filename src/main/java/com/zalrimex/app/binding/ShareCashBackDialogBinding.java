/*
 * Abstract binding base for a share dialog that exposes every view a share card needs. These run
 * from the product image, name, title, price and original price to the QR code image, link text
 * and the cash-back ratio and amount, along with share buttons, an image-save button and several
 * dividers. A bindable dialog view model is the single data source. All view references are final,
 * annotated @NonNull and assigned once in the positional constructor, whose parameter order a
 * subclass must match when passing the views.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Share-with-cash-back dialog: the share card with product image, prices and QR code, the cash\nback ratio and amount, and the share and save buttons.
 */
public abstract class ShareCashBackDialogBinding extends ViewDataBinding {

    /**
     * The view model is the dialog's only bindable variable and stays null until assigned.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel mViewModel;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.cardview.widget.CardView cardShare;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView ivQrCode;
    @NonNull
    public final android.widget.LinearLayout layoutRatio;
    @NonNull
    public final android.widget.LinearLayout nonProductView;
    @NonNull
    public final android.widget.LinearLayout expandImageButton;
    @NonNull
    public final android.widget.LinearLayout tagsLayout;
    /**
     * Save and expand actions are LinearLayouts, so any click listener is set on the whole layout
     * rather than on an inner icon or label.
     */
    @NonNull
    public final android.widget.LinearLayout saveImageButton;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView tvLink;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView productNameText;
    @NonNull
    public final android.widget.TextView productTitleText;
    @NonNull
    public final android.widget.TextView ratioText;
    /**
     * The two share actions are TextViews rather than Buttons, so click handling is attached to
     * them as plain views.
     */
    @NonNull
    public final android.widget.TextView shareSessionButton;
    @NonNull
    public final android.widget.TextView shareTimelineButton;
    /**
     * These three fields are typed as plain View and hold no text or image of their own.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View referenceDivider;
    @NonNull
    public final View grayBackgroundView;

    protected ShareCashBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardView, androidx.cardview.widget.CardView cardShare, android.widget.ImageView ivProduct, android.widget.ImageView logoImage, android.widget.ImageView ivQrCode, android.widget.LinearLayout layoutRatio, android.widget.LinearLayout nonProductView, android.widget.LinearLayout expandImageButton, android.widget.LinearLayout tagsLayout, android.widget.LinearLayout saveImageButton, android.widget.TextView amountText, android.widget.TextView tvLink, android.widget.TextView hintText, android.widget.TextView tvOriginalPrice, android.widget.TextView priceText, android.widget.TextView productNameText, android.widget.TextView productTitleText, android.widget.TextView ratioText, android.widget.TextView shareSessionButton, android.widget.TextView shareTimelineButton, View dividerView, View referenceDivider, View grayBackgroundView) {
        // ViewDataBinding is initialised before any field assignment, as Java requires the super
        // call first. It takes the observable slot count the subclass needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardShare = cardShare;
        this.ivProduct = ivProduct;
        this.logoImage = logoImage;
        this.ivQrCode = ivQrCode;
        this.layoutRatio = layoutRatio;
        this.nonProductView = nonProductView;
        this.expandImageButton = expandImageButton;
        this.tagsLayout = tagsLayout;
        this.saveImageButton = saveImageButton;
        this.amountText = amountText;
        this.tvLink = tvLink;
        this.hintText = hintText;
        this.tvOriginalPrice = tvOriginalPrice;
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.productTitleText = productTitleText;
        this.ratioText = ratioText;
        this.shareSessionButton = shareSessionButton;
        this.shareTimelineButton = shareTimelineButton;
        this.dividerView = dividerView;
        this.referenceDivider = referenceDivider;
        this.grayBackgroundView = grayBackgroundView;
    }
}
