/*
 * Keeps eight references for subclasses to bind: two layouts, the listContainer include typed
 * HeaderViewModel, the ShadowLayout, two TextViews, the divider and the bindable
 * ProductSpecDialogViewModel.
 */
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
 * Base for a dialog with a listContainer, a title, an action text and a divider inside a ShadowLayout,
 * bound to a ProductSpecDialogViewModel.
 */
public abstract class ShadowDialogBinding extends ViewDataBinding {

    public final TextView originalPriceText;

    public final HeaderViewModel listContainer;

    public final View divider;

    public final ConstraintLayout contentLayout;

    public final FrameLayout backgroundFrame;

    @Bindable
    protected ProductSpecDialogViewModel viewModel;

    public final TextView badgeText;

    public final ShadowLayout shadowLayout;

    /**
     * The parameters list badgeText before originalPriceText. The body assigns the fields by name,
     * so only the argument position matters to callers.
     */
    protected ShadowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, FrameLayout backgroundFrame, HeaderViewModel listContainer, ShadowLayout shadowLayout, TextView badgeText, TextView originalPriceText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backgroundFrame = backgroundFrame;
        this.listContainer = listContainer;
        this.shadowLayout = shadowLayout;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
        this.divider = divider;
    }

}
