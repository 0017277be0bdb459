/*
 * Holds the views of a header that exists twice: a normal set and a floating set, each with back,
 * first and second icons, plus the tab texts, dividers and background. A concrete subclass finds
 * these views and passes them into the constructor, which only stores them in final fields. The
 * references therefore never change for the life of the binding. The view model field is stored
 * here for that subclass to set and read; no code in this class touches it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The product detail header: the normal and the floating (scrolled) header with their back, first and
 * second icons, the two tab texts, the header background and the dividers.
 */
public abstract class DividerLayoutBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    /**
     * Each floating* field pairs with the field named without the prefix, but the two are separate
     * references, so updating one view does not touch its counterpart.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout floatingHeaderLayout;

    public final android.widget.ImageView backIcon;

    public final android.widget.ImageView floatingBackIcon;

    public final android.widget.ImageView firstIcon;

    public final android.widget.ImageView floatingFirstIcon;

    public final android.widget.ImageView secondIcon;

    public final android.widget.ImageView floatingSecondIcon;

    public final android.widget.TextView secondTabText;

    public final android.widget.TextView productTabText;

    public final android.view.View viewDivider;

    public final android.view.View viewDividerBottom;

    public final android.view.View headerBackground;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.ProductDetailHeaderViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
     * subclass may register; every other argument is stored as given, with no null check.
     */
    protected DividerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            androidx.constraintlayout.widget.ConstraintLayout floatingHeaderLayout,
            android.widget.ImageView backIcon,
            android.widget.ImageView floatingBackIcon,
            android.widget.ImageView firstIcon,
            android.widget.ImageView floatingFirstIcon,
            android.widget.ImageView secondIcon,
            android.widget.ImageView floatingSecondIcon,
            android.widget.TextView secondTabText,
            android.widget.TextView productTabText,
            android.view.View viewDivider,
            android.view.View viewDividerBottom,
            android.view.View headerBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.floatingHeaderLayout = floatingHeaderLayout;
        this.backIcon = backIcon;
        this.floatingBackIcon = floatingBackIcon;
        this.firstIcon = firstIcon;
        this.floatingFirstIcon = floatingFirstIcon;
        this.secondIcon = secondIcon;
        this.floatingSecondIcon = floatingSecondIcon;
        this.secondTabText = secondTabText;
        this.productTabText = productTabText;
        this.viewDivider = viewDivider;
        this.viewDividerBottom = viewDividerBottom;
        this.headerBackground = headerBackground;
    }
}
