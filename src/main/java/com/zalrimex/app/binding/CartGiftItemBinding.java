/*
 * Binds one gift row of a shopping cart to a ShopCartGiftItemViewModel. It pushes the view model's
 * observable fields into the quantity stepper, check icon, attribute area, texts and margins, and
 * sends row clicks back to the view model. Every change sets a bit in mDirtyFlags: setViewModel
 * sets 0x20, each registered observable sets its own bit through onFieldChange, and invalidateAll
 * sets 0x400. executeBindings then takes and clears those bits under the lock, re-reads only the
 * values whose own bit, view-model bit or full-refresh bit is set, and updates only the matching
 * views. Theme colours and click listeners are applied only on a full refresh.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ShopCartGiftItemEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.CartNumberView;
import com.zalrimex.app.item.ShopCartGiftItemViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class CartGiftItemBinding extends BaseCartGiftItemBinding implements PositionClickListener.ClickCallback2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the quantity label's view id to slot 11 of the bindings array, so mapBindings finds that
   * view by id and the constructor can hand bindings[11] to the base class.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_qty, 11);
  }

  // views
  private final LinearLayout mRootLayout;

  /**
   * Shown or hidden from the view model's visible flag.
   */
  private final View mDividerView;

  /**
   * Gets its top margin from the view model's spacing value.
   */
  private final LinearLayout mContentLayout;

  /**
   * Shows the view model's errorTips text, coloured with the theme highlight colour.
   */
  private final TextView mTitleView;

  // listeners
  private final View.OnClickListener mCallback2;

  /**
   * Each callback carries a source id from 1 to 5 that _internalCallbackOnClick switches on, and
   * the number in the field name is that id.
   */
  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback5;

  // Dirty flag value to track merged dirty bits.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CartGiftItemBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots hold the root at index 0, the views found by tag, and the id-mapped quantity
    // label at 11; the private constructor picks each view out by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CartGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 10 is the number of observable slots, one for each local field id 0 to 9 that
    // onFieldChange handles.
    super(bindingComponent, root, 10
        , (CartNumberView) bindings[8]
        , (FlexboxLayout) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        );
    // Tags were needed only to locate views during mapBindings, so each located view has its tag
    // cleared.
    this.cartNumberView.setTag(null);
    this.attributeLayout.setTag(null);
    this.productImage.setTag(null);
    this.checkIcon.setTag(null);
    this.selectButton.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mDividerView = (View) bindings[10];
    this.mDividerView.setTag(null);
    this.mContentLayout = (LinearLayout) bindings[7];
    this.mContentLayout.setTag(null);
    this.mTitleView = (TextView) bindings[9];
    this.mTitleView.setTag(null);
    this.nameText.setTag(null);
    this.couponText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback5 = new PositionClickListener(this, 5);
    // Starts with a full refresh, so the first executeBindings applies theme colours, listeners
    // and every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x400 alone is enough, because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own bits are checked, and any set bit means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Any other variable id is ignored and reported as not set by returning false.
      if (BindingIds.VIEW_MODEL == variableId) {
          setViewModel((ShopCartGiftItemViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(ShopCartGiftItemViewModel ViewModel) {
    // Slot 5 watches the view model object itself, so a whole-object notification arrives as
    // onFieldChange case 5 and marks 0x20 again.
    updateRegistration(5, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every field mask in executeBindings, so a new view model makes every
      // observable be read and registered again.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration slots used in executeBindings. Each handler
    // only marks a dirty bit, and the views are updated in the next executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelHasAttributes((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelQuantity((ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeViewModel((ShopCartGiftItemViewModel) object, fieldId);
        case 6 :
            return onChangeViewModelSpacing((ObservableInt) object, fieldId);
        case 7 :
            return onChangeViewModelErrorTips((ObservableField<String>) object, fieldId);
        case 8 :
            return onChangeViewModelSelectable((ObservableBoolean) object, fieldId);
        case 9 :
            return onChangeViewModelStock((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ShopCartGiftItemViewModel ViewModel, int fieldId) {
      // Only a whole-object change counts; a notification for a single property id returns false
      // and marks nothing.
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
    return false;
  }
  /**
   * Uses bit 0x1. The handlers below follow the same pattern with 0x2 hasAttributes, 0x4 quantity,
   * 0x8 visible, 0x10 enabled, 0x40 spacing, 0x80 errorTips, 0x100 selectable and 0x200 stock.
   */
  private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelHasAttributes(ObservableBoolean ViewModelHasAttributes, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelStock(ObservableInt ViewModelStock, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x200L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelQuantity(ObservableInt ViewModelQuantity, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelSpacing(ObservableInt ViewModelSpacing, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelSelectable(ObservableBoolean ViewModelSelectable, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x100L;
          }
          return true;
      }
    return false;
  }
  private boolean onChangeViewModelErrorTips(ObservableField<String> ViewModelErrorTips, int fieldId) {
      if (fieldId == BindingIds.ALL) {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
      }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A click that arrives while no view model is set does nothing.
    ShopCartGiftItemViewModel viewModel = this.viewModel;
    switch (sourceId) {
        // Id 1 is the select button.
        case 1:
            if (viewModel != null) {
                viewModel.select();
            }
            break;
        // Ids 2 to 5 are the product image, name text, attribute area and coupon text, and each of
        // them opens the product.
        case 2:
        case 3:
        case 4:
        case 5:
            if (viewModel != null) {
                viewModel.openProduct();
            }
            break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the bits under the lock means a change that arrives while views are
    // being set lands in a fresh mask and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ShopCartGiftItemViewModel viewModel = this.viewModel;
    // 0x400 is set only by invalidateAll, so theme colours are looked up only on a full refresh.
    long themeFlags = dirtyFlags & 0x400L;
    int promotionColor;
    int highlightColor;
    if (themeFlags != 0L) {
        promotionColor = ThemeManager.getInstance().getPromotionColor();
        highlightColor = ThemeManager.getInstance().getHighlightColor();
    } else {
        promotionColor = 0;
        highlightColor = 0;
    }
    // These defaults (false, 0 or null) are what the views receive when the view model, or the
    // field read from it, is null.
    CharSequence couponText$1 = null;
    boolean viewModelSelectable = false;
    int viewModelStock = 0;
    String viewModelErrorTips = null;
    boolean viewModelChecked = false;
    int viewModelQuantity = 0;
    boolean viewModelHasAttributes = false;
    boolean viewModelEnabled = false;
    boolean viewModelVisible = false;
    Drawable viewModelCreateBackground = null;
    int viewModelSpacing = 0;
    String imageUrl = null;
    String name = null;
    // 0x7ff covers all eleven bits in use, 0x1 through 0x400.
    if ((dirtyFlags & 0x7ffL) != 0L) {
        // Background, item and price text are plain fields with no observer, so they are refreshed
        // only when a new view model is set or on a full refresh.
        if ((dirtyFlags & 0x420L) != 0L) {
            ShopCartGiftItemEntity item = null;
            if (viewModel != null) {
                viewModelCreateBackground = viewModel.createBackground();
                item = viewModel.item;
                couponText$1 = viewModel.priceText;
            }
            if (item != null) {
                imageUrl = item.getImageUrl();
                name = item.getName();
            }
        }
        // Each block's mask is its own bit plus 0x20 and 0x400. For example 0x421 is checked
        // (0x1), view model (0x20) and full refresh (0x400), so checked is read again when it
        // changes, when a view model is set or on invalidateAll, but not when only quantity (0x4)
        // changes.
        if ((dirtyFlags & 0x421L) != 0L) {
            ObservableBoolean checked = viewModel != null ? viewModel.checked : null;
            // Registering on every pass moves slot 0's observer onto the current view model's
            // checked object, and passing null detaches it.
            updateRegistration(0, checked);
            if (checked != null) {
                viewModelChecked = checked.get();
            }
        }
        if ((dirtyFlags & 0x422L) != 0L) {
            ObservableBoolean hasAttributes = viewModel != null ? viewModel.hasAttributes : null;
            updateRegistration(1, hasAttributes);
            if (hasAttributes != null) {
                viewModelHasAttributes = hasAttributes.get();
            }
        }
        if ((dirtyFlags & 0x424L) != 0L) {
            ObservableInt quantity = viewModel != null ? viewModel.quantity : null;
            updateRegistration(2, quantity);
            if (quantity != null) {
                viewModelQuantity = quantity.get();
            }
        }
        if ((dirtyFlags & 0x428L) != 0L) {
            ObservableBoolean visible = viewModel != null ? viewModel.visible : null;
            updateRegistration(3, visible);
            if (visible != null) {
                viewModelVisible = visible.get();
            }
        }
        if ((dirtyFlags & 0x430L) != 0L) {
            ObservableBoolean enabled = viewModel != null ? viewModel.enabled : null;
            updateRegistration(4, enabled);
            if (enabled != null) {
                viewModelEnabled = enabled.get();
            }
        }
        if ((dirtyFlags & 0x460L) != 0L) {
            ObservableInt spacing = viewModel != null ? viewModel.spacing : null;
            updateRegistration(6, spacing);
            if (spacing != null) {
                viewModelSpacing = spacing.get();
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0L) {
            ObservableField<String> errorTips = viewModel != null ? viewModel.errorTips : null;
            updateRegistration(7, errorTips);
            if (errorTips != null) {
                viewModelErrorTips = errorTips.get();
            }
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            ObservableBoolean selectable = viewModel != null ? viewModel.selectable : null;
            updateRegistration(8, selectable);
            if (selectable != null) {
                viewModelSelectable = selectable.get();
            }
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ObservableInt stock = viewModel != null ? viewModel.stock : null;
            updateRegistration(9, stock);
            if (stock != null) {
                viewModelStock = stock.get();
            }
        }
    }
    // Uses the same 0x420 mask as the item block, so the placeholder is fetched only when the
    // image is bound again.
    long itemFlags = dirtyFlags & 0x420L;
    Drawable placeholderDrawable = itemFlags != 0L ? ThemeManager.getInstance().getPlaceholderDrawable() : null;
    // Stepper visibility follows enabled, its upper limit follows stock and its value follows
    // quantity, and each is applied only when its own bit or a covering bit is dirty.
    if((dirtyFlags & 0x430L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.cartNumberView, viewModelEnabled);
    }
    if((dirtyFlags & 0x620L) != 0) {
            this.cartNumberView.setCartMaxNumber(viewModelStock);
    }
    if((dirtyFlags & 0x424L) != 0) {
            this.cartNumberView.setCartNumber(viewModelQuantity);
    }
    if((dirtyFlags & 0x422L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.attributeLayout, viewModelHasAttributes);
    }
    // Listeners are attached once per full refresh. They read this.viewModel at click time, so a
    // new view model needs no new listeners.
    if(themeFlags != 0) {
            this.attributeLayout.setOnClickListener(mCallback4);
            this.productImage.setOnClickListener(mCallback2);
            this.selectButton.setOnClickListener(mCallback1);
            this.mTitleView.setTextColor(highlightColor);
            this.nameText.setOnClickListener(mCallback3);
            this.couponText.setOnClickListener(mCallback5);
            this.couponText.setTextColor(promotionColor);
    }
    if(itemFlags != 0) {
            // The same placeholder drawable is passed for both drawable arguments.
            ImageBindingAdapter.setImageUrl(this.productImage, imageUrl, placeholderDrawable, placeholderDrawable);
            ViewBindingAdapter.setBackground(this.checkIcon, viewModelCreateBackground);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.couponText, couponText$1);
    }
    if((dirtyFlags & 0x421L) != 0) {
            ViewBindingAdapters.setSelected(this.checkIcon, viewModelChecked);
    }
    if((dirtyFlags & 0x520L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.selectButton, viewModelSelectable);
    }
    if((dirtyFlags & 0x428L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mDividerView, viewModelVisible);
    }
    if((dirtyFlags & 0x460L) != 0) {
            // Spacing becomes the top margin of both the content area and the coupon text; for
            // example, spacing 8 gives margins (0, 8, 0, 0).
            ViewBindingAdapters.setMargins(this.mContentLayout, 0, viewModelSpacing, 0, 0);
            ViewBindingAdapters.setMargins(this.couponText, 0, viewModelSpacing, 0, 0);
    }
    if((dirtyFlags & 0x4a0L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, viewModelErrorTips);
    }
  }
}
