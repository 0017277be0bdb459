/*
 * Binds a ProductDetailFooterVModel to a product-detail footer, with icon panels, a cart area and
 * a buy/add-to-cart action, plus an included badge layout that is held as the toolbar binding.
 * Each observable the view model exposes is registered under a local field id, and a change to it
 * sets a bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * refreshes only the views whose mask overlaps them. Bit 0x80 means a full rebind, so
 * invalidateAll refreshes every view, including the theme icons, which are read only in that case.
 * The toolbar binding follows this one for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ProductDetailBinding extends com.zalrimex.app.binding.DetailPanelBinding {
  /**
   * Slot 6 of the 14-slot bindings array hosts the view_badge include, whose binding is placed in
   * slot 10 and passed to the superclass as the toolbar.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(6, 
            new String[] {"view_badge"},
            new int[] {10},
            new int[] {com.azoya.cecsfn.R.layout.view_badge});
    // Views that have ids but no binding expressions are mapped to slots 11 to 13, so mapBindings
    // can still hand them to the superclass.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_home, 11);
    sViewsWithIds.put(com.azoya.cecsfn.R.id.view_divider_service, 12);
    sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_shop_cart, 13);
  }
  // dirty flag
  private  long mDirtyFlags = -0x1L;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * Its visibility follows the canBuy flag.
   */
  @Nullable
  private final android.widget.TextView nameText;
  /**
   * Its text comes from bottomText and its background from the view model. Its enabled state
   * combines canAddToCart and canBuy.
   */
  @Nullable
  private final android.widget.TextView actionText;

  public ProductDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * The 7 passed to super is the number of local observable field ids, 0 to 6, that onFieldChange
   * dispatches on.
   */
  private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.zalrimex.app.binding.BaseViewModelBinding) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.zalrimex.app.view.widget.ShadowLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        );
    this.root.setTag(null);
    // Registers the included badge binding as a child, so it is rebound together with this
    // binding.
    setContainedBinding(this.toolbar);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.firstPanel.setTag(null);
    this.secondPanel.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.actionText = (android.widget.TextView) bindings[9];
    this.actionText.setTag(null);
    this.shadowContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces the flags outright instead of OR-ing, because 0x80 lies inside every mask that
   * executeBindings tests. One pass therefore rewrites every view from the current view model and
   * theme.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * Also reports pending work when only the included toolbar binding is dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only BindingIds.VIEW_MODEL is accepted, and any other id returns false. A value of the wrong
   * type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BindingIds.VIEW_MODEL == variableId) {
        setViewModel((com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Registering the view model as field 1 makes its whole-object notifications reach
   * onViewModelChange. Bit 0x2 is inside every data mask, so all view-model-driven views rebind.
   * Passing null resets them to null or false values.
   */
  public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel viewModel) {
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The local ids match the updateRegistration calls: 0 toolbar, 1 view model, 2 canBuy, 3
   * favoriteDrawable, 4 bottomText, 5 canAddToCart, 6 favoriteIcon. Returning true asks for a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBadgeChange((com.zalrimex.app.binding.BaseViewModelBinding) object, fieldId);
      case 1 :
        return onViewModelChange((com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel) object, fieldId);
      case 2 :
        return onEnabledFlagChange((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onIconChange((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 4 :
        return onTitleChange((androidx.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onCartFlagChange((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onLabelChange((androidx.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to BindingIds.ALL. A notification for a specific property id returns
   * false and schedules nothing.
   */
  private boolean onTitleChange(androidx.databinding.ObservableField<String> gTitle, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChange(com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel viewModel, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconChange(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelGIcon, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChange(androidx.databinding.ObservableField<String> viewModelK, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onCartFlagChange(androidx.databinding.ObservableBoolean viewModelH, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledFlagChange(androidx.databinding.ObservableBoolean viewModelI, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1 lies outside the 0xfe data mask, so a toolbar change only leads to
   * executeBindingsOn(toolbar) at the end of the next pass.
   */
  private boolean onBadgeChange(com.zalrimex.app.binding.BaseViewModelBinding toolbar, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The flags are copied and zeroed inside the lock, so a change that arrives during this pass
   * sets a fresh bit and is handled on the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductDetailFooterVModel viewModel = this.viewModel;
    Drawable viewModelActionBackground;
    View.OnClickListener viewModelHomeClickListener;
    ObservableBoolean viewModelEnabledFlag;
    Drawable viewModelIconGet;
    String viewModelIconUrlGet;
    boolean viewModelCartFlagGet;
    View.OnClickListener viewModelServiceClickListener;
    View.OnClickListener viewModelCartClickListener;
    boolean viewModelEnabledFlagGet;
    String viewModelTitleGet;

    // 0xfe covers every bit except 0x1. With only a toolbar change, every value below falls back
    // to its default.
    if ((dirtyFlags & 0xfeL) != 0) {

        // 0x82 means the view model was replaced or a full rebind is pending. The listeners and
        // background are plain getters and are not observed, so they refresh only then.
        if ((dirtyFlags & 0x82L) != 0 && viewModel != null) {
            viewModelActionBackground = viewModel.createBackgroundDrawable();
            viewModelHomeClickListener = viewModel.getHomeListener();
            viewModelServiceClickListener = viewModel.getServiceListener();
            viewModelCartClickListener = viewModel.getCartListener();
        }
        else {
            viewModelActionBackground = null;
            viewModelHomeClickListener = null;
            viewModelServiceClickListener = null;
            viewModelCartClickListener = null;
        }

        // 0x86 is full rebind, view model or canBuy.
        long enabledFlagDirty = dirtyFlags & 0x86L;
        if (enabledFlagDirty != 0) {
          if (viewModel != null) {
            viewModelEnabledFlag = viewModel.canBuy;
          }
          else {
            viewModelEnabledFlag = null;
          }
          // Re-points field 2 at the current canBuy object, so notifications from a previous view
          // model's flag no longer land here. A null value leaves the field without an observed
          // object.
          updateRegistration(2, viewModelEnabledFlag);

          if (viewModelEnabledFlag != null) {
            viewModelEnabledFlagGet = viewModelEnabledFlag.get();
          }
          else {
            viewModelEnabledFlagGet = false;
          }

          if (enabledFlagDirty != 0) {
            // Derived bit 0x800 records canBuy true and 0x400 records false. They choose between
            // the buy-now and add-to-cart listeners further down.
            if (viewModelEnabledFlagGet) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
          }
        }
        else {
          viewModelEnabledFlagGet = false;
          viewModelEnabledFlag = null;
        }

        // 0xca is full rebind, favoriteIcon, favoriteDrawable or view model, so both icon sources
        // are re-read and re-registered together.
        if ((dirtyFlags & 0xcaL) != 0) {
          ObservableField<Drawable> icon;
          ObservableField<String> iconUrl;
          if (viewModel != null) {
            icon = viewModel.favoriteDrawable;
            iconUrl = viewModel.favoriteIcon;
          }
          else {
            icon = null;
            iconUrl = null;
          }
          updateRegistration(3, icon);
          updateRegistration(6, iconUrl);

          viewModelIconGet = icon != null ? icon.get() : null;
          if (iconUrl != null) {
            viewModelIconUrlGet = iconUrl.get();
          }
          else {
            viewModelIconUrlGet = null;
          }
        }
        else {
          viewModelIconGet = null;
          viewModelIconUrlGet = null;
        }

        // 0x92 is full rebind, bottomText or view model.
        if ((dirtyFlags & 0x92L) != 0) {
          ObservableField<String> title;
          if (viewModel != null) {
            title = viewModel.bottomText;
          }
          else {
            title = null;
          }
          updateRegistration(4, title);

          if (title != null) {
            viewModelTitleGet = title.get();
          }
          else {
            viewModelTitleGet = null;
          }
        }
        else {
          viewModelTitleGet = null;
        }

        // 0xa6 also contains the canBuy bit 0x4, because the action's enabled state below depends
        // on both flags. Derived bit 0x200 means canAddToCart is true and 0x100 means it is false.
        long cartFlagDirty = dirtyFlags & 0xa6L;
        if (cartFlagDirty != 0) {
          ObservableBoolean cartFlag;
          if (viewModel != null) {
            cartFlag = viewModel.canAddToCart;
          }
          else {
            cartFlag = null;
          }
          updateRegistration(5, cartFlag);

          if (cartFlag != null) {
            viewModelCartFlagGet = cartFlag.get();
          }
          else {
            viewModelCartFlagGet = false;
          }
          if (cartFlagDirty != 0) {
            dirtyFlags |= viewModelCartFlagGet ? 0x200L : 0x100L;
          }
        }
        else {
          viewModelCartFlagGet = false;
        }
    }
    else {
        viewModelCartFlagGet = false;
        viewModelEnabledFlagGet = false;
        viewModelActionBackground = null;
        viewModelTitleGet = null;
        viewModelServiceClickListener = null;
        viewModelIconGet = null;
        viewModelIconUrlGet = null;
        viewModelCartClickListener = null;
        viewModelEnabledFlag = null;
        viewModelHomeClickListener = null;
    }

    // the theme may supply its own icons for the service and cart buttons
    ThemeTable theme;
    String themeServiceIcon;
    String themeCartIcon;
    // Theme icon URLs are read only on a full rebind, so setViewModel alone does not reload them.
    // A null theme table leaves both URLs null.
    if ((dirtyFlags & 0x80L) != 0 && (theme = ThemeManager.getInstance().getThemeTable()) != null) {
        themeServiceIcon = theme.appDetailPageServiceIcon;
        themeCartIcon = theme.appDetailPageCartIcon;
    }
    else {
        themeServiceIcon = null;
        themeCartIcon = null;
    }

    // the enabled flag is also needed when the cart flag is off
    if ((dirtyFlags & 0x100L) != 0) {
        if (viewModel != null) {
          viewModelEnabledFlag = viewModel.canBuy;
        }
        updateRegistration(2, viewModelEnabledFlag);

        if (viewModelEnabledFlag != null) {
          viewModelEnabledFlagGet = viewModelEnabledFlag.get();
        }
        if ((dirtyFlags & 0x86L) != 0) {
          if (viewModelEnabledFlagGet) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
    }

    // Example: canAddToCart false and canBuy true gives actionEnabled true. Both false gives
    // false. canAddToCart true gives true whatever canBuy is.
    long cartFlagDirty = dirtyFlags & 0xa6L;
    boolean actionEnabled = cartFlagDirty != 0 ? (viewModelCartFlagGet ? true : viewModelEnabledFlagGet) : false;
    View.OnClickListener viewModelEnabledActionClickListener = (dirtyFlags & 0x800L) != 0 && viewModel != null ? viewModel.getBuyNowListener() : null;
    View.OnClickListener viewModelActionClickListener = (dirtyFlags & 0x400L) != 0 && viewModel != null ? viewModel.getAddToCartListener() : null;
    long enabledFlagDirty = dirtyFlags & 0x86L;
    // With canBuy true, bit 0x800 is set and the buy-now listener is chosen. With false, bit 0x400
    // gives the add-to-cart listener. Either listener is null when there is no view model.
    View.OnClickListener shadowClickListener = enabledFlagDirty != 0 ? (!viewModelEnabledFlagGet ? viewModelActionClickListener : viewModelEnabledActionClickListener) : null;

    // The root view receives the cart listener, firstPanel the home listener and secondPanel the
    // service listener.
    if ((dirtyFlags & 0x82L) != 0) {
      this.root.setOnClickListener(viewModelCartClickListener);
      this.firstPanel.setOnClickListener(viewModelHomeClickListener);
      this.secondPanel.setOnClickListener(viewModelServiceClickListener);
      ViewBindingAdapter.setBackground(this.actionText, viewModelActionBackground);
    }
    if ((dirtyFlags & 0xcaL) != 0) {
      // The view model's icon URL string and drawable are both handed to setImageViewIcon, with no
      // third argument.
      ImageBindingAdapter.setImageViewIcon(this.firstImage, viewModelIconUrlGet, viewModelIconGet, null);
    }
    // The service and cart images get the theme URLs together with the bundled ic_custom_service
    // and ic_shopping_cart drawables.
    if ((dirtyFlags & 0x80L) != 0) {
      ImageView secondImage = this.secondImage;
      ImageBindingAdapter.setImageViewIcon(secondImage, themeServiceIcon,
              AppCompatResources.getDrawable(secondImage.getContext(), R.drawable.ic_custom_service), null);
      ImageView thirdImage = this.thirdImage;
      ImageBindingAdapter.setImageViewIcon(thirdImage, themeCartIcon,
              AppCompatResources.getDrawable(thirdImage.getContext(), R.drawable.ic_shopping_cart), null);
    }
    // nameText visibility and the shadow container's click target both follow canBuy, so they
    // share the 0x86 guard.
    if (enabledFlagDirty != 0) {
      ViewBindingAdapters.setVisibilityBoolean(this.nameText, viewModelEnabledFlagGet);
      this.shadowContainer.setOnClickListener(shadowClickListener);
    }
    if (cartFlagDirty != 0) {
      this.actionText.setEnabled(actionEnabled);
    }
    if ((dirtyFlags & 0x92L) != 0) {
      TextViewBindingAdapter.setText(this.actionText, viewModelTitleGet);
    }
    // Runs the toolbar's pending bindings on every pass, whatever this binding's own bits are.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
