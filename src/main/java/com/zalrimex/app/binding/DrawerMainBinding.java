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

/**
 * Base binding for the drawer layout. It keeps a final reference to each named view, assigned once
 * in the constructor. Subclasses handle observing and binding.
 */
public abstract class DrawerMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final Group bottomGroup;

  /**
   * This member is a binding object for a nested layout rather than a view.
   */
  @NonNull
  public final HFSRecyclerBinding toolbarInclude;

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
  public final ImageView closeImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout orderTab;

  @NonNull
  public final LinearLayout cartTab;

  @NonNull
  public final LinearLayout categoryTab;

  @NonNull
  public final LinearLayout messageTab;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText1;

  @NonNull
  public final TextView countText2;

  @NonNull
  public final TextView countText3;

  @NonNull
  public final TextView countText4;

  @NonNull
  public final TextView countText5;

  @NonNull
  public final TextView countText6;

  @NonNull
  public final TextView countText7;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @Bindable
  protected AddonsSearchResultViewModel detailViewModel;

  /**
   * The arguments are views already located in the inflated layout. _localFieldCount is the number
   * of observable slots a subclass may register.
   */
  protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout,
      DrawerLayout drawerLayout, FrameLayout contentFrame, Group topGroup, Group bottomGroup,
      HFSRecyclerBinding toolbarInclude, ImageView iconImage1, ImageView avatarImage,
      ImageView backImage, ImageView iconImage2, ImageView searchImage, ImageView menuImage,
      ImageView shareImage, ImageView closeImage,
      ImageView moreImage, LinearLayout homeTab, LinearLayout mineTab, LinearLayout orderTab,
      LinearLayout cartTab, LinearLayout categoryTab, LinearLayout messageTab,
      LinearLayout bottomBar, LinearLayout sideBar, LinearLayout tabContainer,
      NavigationView navigationView, Group footerGroup, ConstraintLayout headerLayout,
      TextView titleText, TextView subtitleText, TextView countText1, TextView countText2,
      TextView countText3, TextView countText4, TextView countText5, TextView countText6,
      TextView countText7, View divider1, View divider2, View divider3, View divider4, View divider5
      ) {
    // The parent must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.topGroup = topGroup;
    this.bottomGroup = bottomGroup;
    this.toolbarInclude = toolbarInclude;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.menuImage = menuImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.moreImage = moreImage;
    this.homeTab = homeTab;
    this.mineTab = mineTab;
    this.orderTab = orderTab;
    this.cartTab = cartTab;
    this.categoryTab = categoryTab;
    this.messageTab = messageTab;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
    this.tabContainer = tabContainer;
    this.navigationView = navigationView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText1 = countText1;
    this.countText2 = countText2;
    this.countText3 = countText3;
    this.countText4 = countText4;
    this.countText5 = countText5;
    this.countText6 = countText6;
    this.countText7 = countText7;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }
}
