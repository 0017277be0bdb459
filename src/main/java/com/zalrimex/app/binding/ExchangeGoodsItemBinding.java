/*
 * Binds a points-exchange product card to a PointsProductItemViewModel, showing its image, name,
 * discount text and sold-out state, and forwards clicks on the card content to the view model.
 * Nothing on the view model is observed, so the card changes only when setViewModel sets bit 0x1
 * or invalidateAll sets 0x2. executeBindings then takes and clears the bits and binds all product
 * views together in one pass. During that pass the sold-out flag adds 0x8 or 0x4 to the local
 * mask, and only 0x4 causes a lookup of the theme main colour for the price background.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.points.ExchangeGoodsEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.ProductSpans;
import com.zalrimex.app.item.PointsProductItemViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ExchangeGoodsItemBinding extends BaseExchangeGoodsItemBinding implements PositionClickListener.ClickCallback2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No extra id mapping is given, so mapBindings places only tagged views into the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final CardView mCardOuter;

  private final LinearLayout mContentLayout;

  private final ImageView mImageView;

  private final CardView mCardInner;

  private final TextView mNameView;

  private final TextView mPriceView;

  // listeners
  private final View.OnClickListener mCallback1;

  // Dirty flag value to track merged dirty bits.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ExchangeGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots hold the root card at index 0 and the other views at 1 to 6; slot 5 is the
    // discount text kept by the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ExchangeGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        );
    this.mCardOuter = (CardView) bindings[0];
    this.mCardOuter.setTag(null);
    this.mContentLayout = (LinearLayout) bindings[1];
    this.mContentLayout.setTag(null);
    this.mImageView = (ImageView) bindings[2];
    this.mImageView.setTag(null);
    this.mCardInner = (CardView) bindings[3];
    this.mCardInner.setTag(null);
    this.mNameView = (TextView) bindings[4];
    this.mNameView.setTag(null);
    this.mPriceView = (TextView) bindings[6];
    this.mPriceView.setTag(null);
    this.discountText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Starts with a full refresh, so the click listener and promotion colour are applied on the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (BindingIds.VIEW_MODEL == variableId) {
          setViewModel((PointsProductItemViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(PointsProductItemViewModel ViewModel) {
    // There is no updateRegistration here, so later property changes on the view model are not
    // shown until it is set again or the binding is invalidated.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables there is nothing to react to.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Every source id goes to onClick with the clicked view, and before a view model is set clicks
    // do nothing.
    PointsProductItemViewModel viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.onClick(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking and zeroing the flags under the lock keeps any change made during binding for the
        // next pass.
        mDirtyFlags = 0;
    }
    PointsProductItemViewModel viewModel = this.viewModel;
    // Either a new view model (0x1) or a full refresh (0x2) binds all the product views again.
    long viewModelFlags = dirtyFlags & 0x3L;
    String name = null;
    CharSequence discountText = null;
    String viewModelProductCurrencySymbol = null;
    boolean viewModelIsSoldOut = false;
    double viewModelProductExchangePrice = 0d;
    int viewModelProductExchangePoints = 0;
    String imageUrl = null;
    Drawable placeholderDrawable = null;
    if (viewModelFlags != 0) {
        placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        ExchangeGoodsEntity.ProductListDTO viewModelProduct = null;
        // A null view model leaves isSoldOut false and the product null, so the card shows as
        // available with empty values.
        if (viewModel != null) {
          viewModelProduct = viewModel.product;
          viewModelIsSoldOut = viewModel.isSoldOut;
        }
        if((dirtyFlags & 0x3L) != 0) {
            // selects which background color gets resolved below
            if(viewModelIsSoldOut) {
                    // 0x8 and 0x4 are never set from outside; they exist only in this local copy
                    // to record which price-colour branch applies.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if (viewModelProduct != null) {
          viewModelProductCurrencySymbol = viewModelProduct.getCurrencySymbol();
          viewModelProductExchangePrice = viewModelProduct.getExchangePrice();
          name = viewModelProduct.getLinkName();
          viewModelProductExchangePoints = viewModelProduct.getExchangePoints();
          imageUrl = viewModelProduct.getLinkImageUrl();
        }
        // Called even when there is no product, with points 0, price 0.0 and a null symbol.
        discountText = ProductSpans.buildDiscountText(viewModelProductExchangePoints, viewModelProductExchangePrice, viewModelProductCurrencySymbol);
    }
    long themeFlags = dirtyFlags & 0x2L;
    int promotionColor = themeFlags != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;
    // The main colour is fetched only when the item is not sold out; when it is sold out the value
    // stays 0 and is not used.
    int mainColor = (dirtyFlags & 0x4L) != 0 ? ThemeManager.getInstance().getMainColor() : 0;
    long bindFlags = dirtyFlags & 0x3L;
    // Sold out picks the color_dddddd resource, otherwise the theme main colour. For example,
    // isSoldOut false sets 0x4, which fetches mainColor, and that becomes priceColor.
    int priceColor = bindFlags != 0
            ? (viewModelIsSoldOut ? getColorFromResource(mPriceView, R.color.color_dddddd) : mainColor)
            : 0;
    // The listener and promotion colour are set only on a full refresh, not for each new view
    // model.
    if(themeFlags != 0) {
            this.mContentLayout.setOnClickListener(mCallback1);
            this.discountText.setTextColor(promotionColor);
    }
    if(bindFlags != 0) {
            ImageBindingAdapter.setImageUrl(this.mImageView, imageUrl, placeholderDrawable, placeholderDrawable);
            // The inner card is shown only for sold-out products.
            ViewBindingAdapters.setVisibilityBoolean(this.mCardInner, viewModelIsSoldOut);
            TextViewBindingAdapter.setText(this.mNameView, name);
            // The price colour is turned into a drawable and set as the price view's background,
            // not as its text colour.
            ViewBindingAdapter.setBackground(this.mPriceView, Converters.convertColorToDrawable(priceColor));
            TextViewBindingAdapter.setText(this.discountText, discountText);
    }
  }
}
