/*
 * Holds typed references to the views of the receiving details dialog so code can reach them
 * without lookups by id. A subclass passes views it has already found into the protected
 * constructor, which copies each one into a public final field that never changes afterwards. The
 * view model field stays null until a subclass assigns it. The three dividers are plain View
 * instances, while the company, tracking, copy, receiver and title entries are TextViews, so
 * callers can set text or click listeners on them directly.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Receiving details dialog: content block, dividers, logistics company and tracking number with\nits copy button, receiver info and address, and the titles.
 */
public abstract class LogisticsDialogBindingBase extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ReceivingDetailsDialogViewModel viewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final View line;
    @NonNull
    public final View trackingDivider;
    @NonNull
    public final View line3;
    @NonNull
    public final android.widget.TextView companyText;
    @NonNull
    public final android.widget.TextView consigneeTitleText;
    @NonNull
    public final android.widget.TextView copyButton;
    @NonNull
    public final android.widget.TextView trackingText;
    @NonNull
    public final android.widget.TextView companyTitleText;
    @NonNull
    public final android.widget.TextView receiverAddressText;
    @NonNull
    public final android.widget.TextView receiverInfoText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Arguments must arrive in the declared order, since each one is assigned by position to its
     * field; the three base arguments go unchanged to ViewDataBinding.
     */
    protected LogisticsDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout, View line, View trackingDivider, View line3, android.widget.TextView companyText, android.widget.TextView consigneeTitleText, android.widget.TextView copyButton, android.widget.TextView trackingText, android.widget.TextView companyTitleText, android.widget.TextView receiverAddressText, android.widget.TextView receiverInfoText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.line = line;
        this.trackingDivider = trackingDivider;
        this.line3 = line3;
        this.companyText = companyText;
        this.consigneeTitleText = consigneeTitleText;
        this.copyButton = copyButton;
        this.trackingText = trackingText;
        this.companyTitleText = companyTitleText;
        this.receiverAddressText = receiverAddressText;
        this.receiverInfoText = receiverInfoText;
        this.titleText = titleText;
    }
}
