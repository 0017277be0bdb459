package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.ProductSpecDialogViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Base for a dialog with a header, a title, an action text and a divider inside a ShadowLayout,
 * bound to a ProductSpecDialogViewModel.
 */
public abstract class ShadowDialogBinding extends ViewDataBinding {

    public final TextView titleText;

    public final HeaderViewModel header;

    public final View divider;

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    @Bindable
    protected ProductSpecDialogViewModel viewModel;

    public final TextView actionText;

    public final ShadowLayout shadowLayout;

    /**
     * Seven views arrive in a fixed order that differs from field order. Generated callers depend
     * on it.
     */
    protected ShadowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout frameLayout, HeaderViewModel header, ShadowLayout shadowLayout, TextView actionText, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.header = header;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.divider = divider;
    }

}
