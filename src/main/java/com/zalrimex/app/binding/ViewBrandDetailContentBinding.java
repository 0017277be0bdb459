/*
 * Declares the views of the brand detail content layout as public final fields, plus a bindable
 * BrandDetailViewModel. The constructor hands the binding component, root and observable-slot
 * count to ViewDataBinding and then copies each view argument into its field, so the references
 * stay fixed for the life of the binding. Nothing here runs bindings or touches a view, so this
 * class only carries the references that a subclass fills in through its constructor call.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalrimex.app.viewmodel.view.BrandDetailViewModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

/**
 * Being abstract, it is created only through a subclass, which must call the constructor with
 * every view argument.
 */
public abstract class ViewBrandDetailContentBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout frameLayout;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so
     * headerGroup shows or hides those views together.
     */
    public final Group headerGroup;
    /**
     * toolbarBinding is a nested binding object, not a view, kept alongside this layout's own
     * views.
     */
    public final HFSRecyclerBinding toolbarBinding;
    public final ImageView avatarImage;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ImageView menuImage;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final NavigationView navigationView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView hintText;
    public final View dividerView;
    public final View separatorView;
    public final View overlayView;
    public final View shadowView;

    /**
     * Nothing in this class reads or assigns mViewModel, and it is protected, so a subclass can
     * set and read it.
     */
    @Bindable
    protected BrandDetailViewModel mViewModel;

    /**
     * Parameter order must match the subclass call exactly: several neighbours share a type (four
     * ImageViews, LinearLayouts, TextViews and Views), so a swap still compiles but wires the
     * wrong widget.
     */
    protected ViewBrandDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout, DrawerLayout drawerLayout,
        FrameLayout frameLayout, Group headerGroup, HFSRecyclerBinding toolbarBinding,
        ImageView avatarImage, ImageView backImage, ImageView closeImage, ImageView menuImage,
        LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout,
        LinearLayout footerLayout, NavigationView navigationView,
        NestedScrollView nestedScrollView, TextView titleText, TextView subtitleText,
        TextView actionText, TextView hintText, View dividerView, View separatorView,
        View overlayView, View shadowView) {
        // The superclass constructor must run first; _localFieldCount fixes how many observable
        // slots this binding can register.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow the parameter list, so a newly added view needs a parameter, a
        // field and an assignment, and every caller must pass it at the same position.
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        this.headerGroup = headerGroup;
        this.toolbarBinding = toolbarBinding;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.menuImage = menuImage;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.navigationView = navigationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
    }

}
