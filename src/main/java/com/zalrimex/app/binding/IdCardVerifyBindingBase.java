/*
 * Holds the thirty-three views of an address and identity-card block and the
 * ConfirmOrderAddressViewModel bound to them. Apart from the super call, the constructor only
 * stores the views, and a subclass maps them from the layout and writes mViewModel. The views come
 * in type groups: two ConstraintLayouts, one EditText, nine ImageViews, two LinearLayouts,
 * eighteen TextViews and one plain View. None of these fields is marked @NonNull.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The delivery address and identity-card block of the order confirmation: the address rows, the
 * identity input and its verification, the upload of both sides of the card and the collapsed state.
 */
public abstract class IdCardVerifyBindingBase extends ViewDataBinding {
    /**
     * A ConstraintLayout, like layoutVerified below; these two are the only ones in the block.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutUploadDone;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutVerified;

    /**
     * The only EditText, so the only view here that takes typed input.
     */
    public final android.widget.EditText etInput;

    public final android.widget.ImageView arrowIcon;

    public final android.widget.ImageView ivArrow;

    public final android.widget.ImageView ivIcon;

    /**
     * The front-side images run background, image, upload, while the reverse-side ones below run
     * image, upload, background, so the two groups are not in matching order.
     */
    public final android.widget.ImageView ivFrontBackground;

    public final android.widget.ImageView idFrontImage;

    public final android.widget.ImageView ivUploadFront;

    public final android.widget.ImageView idBackImage;

    public final android.widget.ImageView ivUploadReverse;

    public final android.widget.ImageView ivReverseBackground;

    /**
     * A LinearLayout, not an ImageView, despite its prefix.
     */
    public final android.widget.LinearLayout ivToggle;

    public final android.widget.LinearLayout layoutAddress;

    /**
     * A TextView, not a layout, despite its name.
     */
    public final android.widget.TextView layoutHeader;

    public final android.widget.TextView tvAddress;

    public final android.widget.TextView tvDefaultTag;

    public final android.widget.TextView tvIdCardTip;

    public final android.widget.TextView tvNotice;

    public final android.widget.TextView tvIdCardImageTitle;

    public final android.widget.TextView tvCollapsedHint;

    public final android.widget.TextView tvCollapsedTitle;

    public final android.widget.TextView tvSubmitIdCard;

    public final android.widget.TextView tvIdPictureVerifySuccess;

    public final android.widget.TextView tvInvalidTag;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvSelect;

    public final android.widget.TextView tvSelectLabel;

    public final android.widget.TextView tvPhone;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvVerify;

    public final android.widget.TextView tvVerifySuccess;

    /**
     * The one plain View of the block.
     */
    public final android.view.View vBackground;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.ConfirmOrderAddressViewModel mViewModel;

    /**
     * Thirty-three views arrive by position, and within each type group the compiler cannot tell
     * two arguments apart. A swapped pair such as idFrontImage and idBackImage would compile and
     * leave each field naming the other side's view.
     */
    protected IdCardVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout layoutUploadDone,
            androidx.constraintlayout.widget.ConstraintLayout layoutVerified,
            android.widget.EditText etInput,
            android.widget.ImageView arrowIcon,
            android.widget.ImageView ivArrow,
            android.widget.ImageView ivIcon,
            android.widget.ImageView ivFrontBackground,
            android.widget.ImageView idFrontImage,
            android.widget.ImageView ivUploadFront,
            android.widget.ImageView idBackImage,
            android.widget.ImageView ivUploadReverse,
            android.widget.ImageView ivReverseBackground,
            android.widget.LinearLayout ivToggle,
            android.widget.LinearLayout layoutAddress,
            android.widget.TextView layoutHeader,
            android.widget.TextView tvAddress,
            android.widget.TextView tvDefaultTag,
            android.widget.TextView tvIdCardTip,
            android.widget.TextView tvNotice,
            android.widget.TextView tvIdCardImageTitle,
            android.widget.TextView tvCollapsedHint,
            android.widget.TextView tvCollapsedTitle,
            android.widget.TextView tvSubmitIdCard,
            android.widget.TextView tvIdPictureVerifySuccess,
            android.widget.TextView tvInvalidTag,
            android.widget.TextView tvName,
            android.widget.TextView tvSelect,
            android.widget.TextView tvSelectLabel,
            android.widget.TextView tvPhone,
            android.widget.TextView tvTitle,
            android.widget.TextView tvVerify,
            android.widget.TextView tvVerifySuccess,
            android.view.View vBackground) {
        // _localFieldCount sets how many observed objects the base class tracks by slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUploadDone = layoutUploadDone;
        this.layoutVerified = layoutVerified;
        this.etInput = etInput;
        this.arrowIcon = arrowIcon;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.ivFrontBackground = ivFrontBackground;
        this.idFrontImage = idFrontImage;
        this.ivUploadFront = ivUploadFront;
        this.idBackImage = idBackImage;
        this.ivUploadReverse = ivUploadReverse;
        this.ivReverseBackground = ivReverseBackground;
        this.ivToggle = ivToggle;
        this.layoutAddress = layoutAddress;
        this.layoutHeader = layoutHeader;
        this.tvAddress = tvAddress;
        this.tvDefaultTag = tvDefaultTag;
        this.tvIdCardTip = tvIdCardTip;
        this.tvNotice = tvNotice;
        this.tvIdCardImageTitle = tvIdCardImageTitle;
        this.tvCollapsedHint = tvCollapsedHint;
        this.tvCollapsedTitle = tvCollapsedTitle;
        this.tvSubmitIdCard = tvSubmitIdCard;
        this.tvIdPictureVerifySuccess = tvIdPictureVerifySuccess;
        this.tvInvalidTag = tvInvalidTag;
        this.tvName = tvName;
        this.tvSelect = tvSelect;
        this.tvSelectLabel = tvSelectLabel;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
        this.tvVerifySuccess = tvVerifySuccess;
        this.vBackground = vBackground;
    }
}
