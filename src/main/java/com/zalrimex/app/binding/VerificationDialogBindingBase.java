/*
 * Abstract binding base for an identity verification dialog. It holds two EditText inputs, the
 * captcha image, and the layouts that group the image captcha and SMS code rows. It also holds the
 * send, cancel and submit TextViews, a tip, a title, two dividers and a bindable
 * VerifyIdentityDialogViewModel. All views are final and assigned once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Verify identity dialog: image captcha input and image, SMS code input with its send button,\nthe tip, and the cancel and submit buttons.
 */
public abstract class VerificationDialogBindingBase extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.VerifyIdentityDialogViewModel mViewModel;
    /**
     * captchaInput and captchaCodeInput share the same type, so the constructor cannot catch them
     * being passed in swapped order.
     */
    @NonNull
    public final android.widget.EditText captchaInput;
    @NonNull
    public final android.widget.EditText captchaCodeInput;
    @NonNull
    public final android.widget.ImageView captchaImage;
    @NonNull
    public final android.widget.LinearLayout graphLayout;
    @NonNull
    public final android.widget.LinearLayout verificationCodeLayout;
    /**
     * The action buttons are TextViews, so click listeners attach to plain text views rather than
     * Button widgets.
     */
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView sendButton;
    @NonNull
    public final android.widget.TextView tipView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View middleDivider;

    protected VerificationDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText captchaInput, android.widget.EditText captchaCodeInput, android.widget.ImageView captchaImage, android.widget.LinearLayout graphLayout, android.widget.LinearLayout verificationCodeLayout, android.widget.TextView cancelButton, android.widget.TextView submitButton, android.widget.TextView sendButton, android.widget.TextView tipView, android.widget.TextView titleText, View dividerView, View middleDivider) {
        // ViewDataBinding is set up before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaInput = captchaInput;
        this.captchaCodeInput = captchaCodeInput;
        this.captchaImage = captchaImage;
        this.graphLayout = graphLayout;
        this.verificationCodeLayout = verificationCodeLayout;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.sendButton = sendButton;
        this.tipView = tipView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.middleDivider = middleDivider;
    }
}
