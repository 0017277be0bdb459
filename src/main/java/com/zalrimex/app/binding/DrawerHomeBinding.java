/*
 * Abstract data binding for a screen built around a DrawerLayout, with a header, a filter bar of
 * brand, category and filter entries, a product list frame, a NavigationView, a count text and
 * four dividers. After the super call, the constructor copies the views it is given into public
 * final fields, in parameter order. The protected mViewModel holds a SearchResultViewModel that
 * only a subclass assigns.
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

import com.zalrimex.app.page.SearchResultViewModel;

import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

/**
 * The fields are final, so the references stay fixed for the life of the binding, and a null
 * argument stays null.
 */
public abstract class DrawerHomeBinding extends ViewDataBinding {
  public final ConstraintLayout filterBar;

  public final DrawerLayout drawerLayout;

  public final FrameLayout flyProductList;

  /**
   * A ConstraintLayout Group sets visibility on the views it references rather than drawing
   * anything itself.
   */
  public final Group groupFilter;

  /**
   * Unlike its neighbours, this field is an HFSRecyclerBinding from a library package, not an
   * Android View.
   */
  public final HFSRecyclerBinding contentVModel;

  public final ImageView ivArrow;

  public final ImageView ivMask;

  public final ImageView searchImage;

  public final ImageView cartImage;

  public final LinearLayout layoutHeader;

  public final LinearLayout llyBrand;

  public final LinearLayout llyFilter;

  public final LinearLayout llySynthesize;

  public final NavigationView flyFilter;

  public final TextView tvBrand;

  public final TextView tvCategory;

  public final TextView tvFilter;

  public final TextView countText;

  public final View dividerA;

  public final View dividerB;

  public final View dividerC;

  public final View dividerD;

  /**
   * Protected and unset here, so it stays null until a subclass stores a SearchResultViewModel.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  protected DrawerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout filterBar, DrawerLayout drawerLayout, FrameLayout flyProductList,
      Group groupFilter, HFSRecyclerBinding contentVModel, ImageView ivArrow,
      ImageView ivMask, ImageView searchImage, ImageView cartImage, LinearLayout layoutHeader,
      LinearLayout llyBrand, LinearLayout llyFilter, LinearLayout llySynthesize,
      NavigationView flyFilter, NestedScrollView scrollView, TextView tvBrand,
      TextView tvCategory, TextView tvFilter, TextView countText, View dividerA, View dividerB,
      View dividerC, View dividerD) {
    // ViewDataBinding receives the binding component, root view and local field count unchanged,
    // and Java requires this call before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBar = filterBar;
    this.drawerLayout = drawerLayout;
    this.flyProductList = flyProductList;
    this.groupFilter = groupFilter;
    this.contentVModel = contentVModel;
    this.ivArrow = ivArrow;
    this.ivMask = ivMask;
    this.searchImage = searchImage;
    this.cartImage = cartImage;
    this.layoutHeader = layoutHeader;
    this.llyBrand = llyBrand;
    this.llyFilter = llyFilter;
    this.llySynthesize = llySynthesize;
    this.flyFilter = flyFilter;
    this.tvBrand = tvBrand;
    this.tvCategory = tvCategory;
    this.tvFilter = tvFilter;
    this.countText = countText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
  }
}
