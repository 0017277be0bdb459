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
 * Holds fixed references to the drawer home layout's views and its SearchResultViewModel variable.
 * The class is abstract, so a concrete subclass supplies the views and performs the binding.
 */
public abstract class DrawerHomeBinding extends ViewDataBinding {
  public final ConstraintLayout constraintRoot;

  public final DrawerLayout drawerLayout;

  public final FrameLayout frameContainer;

  public final Group groupPanel;

  public final HFSRecyclerBinding contentVModel;

  public final ImageView avatarImage;

  public final ImageView logoImage;

  public final ImageView searchImage;

  public final ImageView cartImage;

  public final LinearLayout linearTop;

  public final LinearLayout linearMiddle;

  public final LinearLayout linearBottom;

  public final LinearLayout linearEnd;

  public final NavigationView navigationView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView countText;

  public final View dividerA;

  public final View dividerB;

  public final View dividerC;

  public final View dividerD;

  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * Views are taken by position. Many neighbouring parameters share a type, so swapping two of
   * them still compiles but wires the wrong view.
   */
  protected DrawerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, DrawerLayout drawerLayout, FrameLayout frameContainer,
      Group groupPanel, HFSRecyclerBinding contentVModel, ImageView avatarImage,
      ImageView logoImage, ImageView searchImage, ImageView cartImage, LinearLayout linearTop,
      LinearLayout linearMiddle, LinearLayout linearBottom, LinearLayout linearEnd,
      NavigationView navigationView, NestedScrollView scrollView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView countText, View dividerA, View dividerB,
      View dividerC, View dividerD) {
    // The root view and local field count go to ViewDataBinding unchanged. Nothing is
    // null-checked, so a null view is stored as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.groupPanel = groupPanel;
    this.contentVModel = contentVModel;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.searchImage = searchImage;
    this.cartImage = cartImage;
    this.linearTop = linearTop;
    this.linearMiddle = linearMiddle;
    this.linearBottom = linearBottom;
    this.linearEnd = linearEnd;
    this.navigationView = navigationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
  }
}
