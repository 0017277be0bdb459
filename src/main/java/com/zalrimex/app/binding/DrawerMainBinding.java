/*
 * Declares the typed view references for a screen built from a DrawerLayout, a CoordinatorLayout
 * with an AppBarLayout, a NavigationView and an included recycler layout binding, together with a
 * bindable detailViewModel. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding, then copies view arguments into final fields in
 * declaration order. No view is read or written here; a concrete subclass owns the binding logic
 * and any reaction to detailViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zalrimex.app.page.AddonsSearchResultViewModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

public abstract class DrawerMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flCategoryTree;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing one
   * of these two groups shows or hides a whole set of views in a single call.
   */
  @NonNull
  public final Group groupNormalFilter;

  @NonNull
  public final Group groupTileFilter;

  /**
   * This is the binding of an included layout, not a View; the list's views are reached through
   * its fields.
   */
  @NonNull
  public final HFSRecyclerBinding includeProductList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final ImageView ivToggleBackground;

  @NonNull
  public final LinearLayout llyBrand;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout llyFilter;

  @NonNull
  public final LinearLayout cartTab;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final LinearLayout messageTab;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout llySearchBar;

  @NonNull
  public final LinearLayout llySynthesize;

  @NonNull
  public final NavigationView flDrawer;

  @NonNull
  public final ConstraintLayout clAddonSummary;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView countText4;

  @NonNull
  public final TextView countText5;

  @NonNull
  public final TextView countText6;

  @NonNull
  public final TextView countText7;

  /**
   * These are typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View viewEmptyKeyword;

  @NonNull
  public final View viewFilterAnchor;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View viewTopBackground;

  @Bindable
  protected AddonsSearchResultViewModel detailViewModel;

  /**
   * Arguments are positional: many share a type (ImageView, LinearLayout, TextView, View), so
   * swapping two of them still compiles but wires the wrong view into a field.
   */
  protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout clContent,
      DrawerLayout drawerLayout, FrameLayout flCategoryTree, Group groupNormalFilter, Group groupTileFilter,
      HFSRecyclerBinding includeProductList, ImageView ivArrow, ImageView avatarImage,
      ImageView backImage, ImageView iconImage2, ImageView searchImage, ImageView menuImage,
      ImageView shareImage, ImageView ivToggle,
      ImageView ivToggleBackground, LinearLayout llyBrand, LinearLayout mineTab, LinearLayout llyFilter,
      LinearLayout cartTab, LinearLayout llyPrice, LinearLayout messageTab,
      LinearLayout bottomBar, LinearLayout llySearchBar, LinearLayout llySynthesize,
      NavigationView flDrawer, Group footerGroup, ConstraintLayout clAddonSummary,
      TextView tvBrand, TextView tvCategory, TextView tvFilter, TextView tvKeyword,
      TextView tvPrice, TextView countText4, TextView countText5, TextView countText6,
      TextView countText7, View viewEmptyKeyword, View viewFilterAnchor, View divider3, View divider4, View viewTopBackground
      ) {
    // ViewDataBinding is initialised first; the assignments that follow only store references and
    // change no view state.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.clContent = clContent;
    this.drawerLayout = drawerLayout;
    this.flCategoryTree = flCategoryTree;
    this.groupNormalFilter = groupNormalFilter;
    this.groupTileFilter = groupTileFilter;
    this.includeProductList = includeProductList;
    this.ivArrow = ivArrow;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.menuImage = menuImage;
    this.shareImage = shareImage;
    this.ivToggle = ivToggle;
    this.ivToggleBackground = ivToggleBackground;
    this.llyBrand = llyBrand;
    this.mineTab = mineTab;
    this.llyFilter = llyFilter;
    this.cartTab = cartTab;
    this.llyPrice = llyPrice;
    this.messageTab = messageTab;
    this.bottomBar = bottomBar;
    this.llySearchBar = llySearchBar;
    this.llySynthesize = llySynthesize;
    this.flDrawer = flDrawer;
    this.clAddonSummary = clAddonSummary;
    this.tvBrand = tvBrand;
    this.tvCategory = tvCategory;
    this.tvFilter = tvFilter;
    this.tvKeyword = tvKeyword;
    this.tvPrice = tvPrice;
    this.countText4 = countText4;
    this.countText5 = countText5;
    this.countText6 = countText6;
    this.countText7 = countText7;
    this.viewEmptyKeyword = viewEmptyKeyword;
    this.viewFilterAnchor = viewFilterAnchor;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.viewTopBackground = viewTopBackground;
  }
}
