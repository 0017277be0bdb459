/*
 * Binds one collected-product row to a CollectItemViewModel and to theme values from ThemeManager.
 * Observable fields and the view model report changes by setting bits in mDirtyFlags.
 * executeBindings then takes a snapshot of those bits, reads only the inputs whose bits are set,
 * and pushes each result to its views under the same bit masks. Two PositionClickListener
 * callbacks send cart and action-view clicks back through _internalCallbackOnClick to the current
 * view model. The constructor ends with invalidateAll, so the first pass binds every view,
 * including the theme-only ones.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CollectEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.CollectItemViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Implementing ClickCallback2 lets each PositionClickListener created here pass its source id back
 * to _internalCallbackOnClick, so one method handles both click targets.
 */
public class CollectItemBinding extends CollectItemBaseBinding implements PositionClickListener.ClickCallback2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Marks views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array at the given index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 20 is the slot the constructor later casts to the FlexboxLayout passed to the base
        // class.
        sViewsWithIds.put(R.id.fl_promotion, 20);
    }
    // views
    private final android.widget.TextView tvReducePrice;
    /**
     * These views are bound here but are not fields of the base class, so this class holds them
     * itself.
     */
    private final android.widget.ImageView ivCartIcon;
    private final android.widget.ImageView ivSoldOut;
    private final android.widget.ImageView ivPriceDown;
    private final android.widget.LinearLayout layoutPromotion;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // 0x1..0x80 = observed fields by local field id, 0x100 = full rebind,
    // higher bits are derived within executeBindings
    private long mDirtyFlags = -1L;

    public CollectItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and fills an array of 21 views, indexed by their binding
        // position; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CollectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (local field ids 0 to 7) that updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is cleared after mapping, so the views carry no leftover binding
        // tags.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.productImage.setTag(null);
        this.actionView.setTag(null);
        this.cartButton.setTag(null);
        this.discountView.setTag(null);
        this.tvReducePrice = (android.widget.TextView) bindings[10];
        this.tvReducePrice.setTag(null);
        this.ivCartIcon = (android.widget.ImageView) bindings[12];
        this.ivCartIcon.setTag(null);
        this.ivSoldOut = (android.widget.ImageView) bindings[2];
        this.ivSoldOut.setTag(null);
        this.ivPriceDown = (android.widget.ImageView) bindings[3];
        this.ivPriceDown.setTag(null);
        this.layoutPromotion = (android.widget.LinearLayout) bindings[9];
        this.layoutPromotion.setTag(null);
        this.soldOutLabel.setTag(null);
        this.discountText.setTag(null);
        this.productName.setTag(null);
        this.displayNameText.setTag(null);
        this.statusText.setTag(null);
        this.priceSpanText.setTag(null);
        this.storeNameText.setTag(null);
        this.productTagsText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 0x1);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 0x2);
        // A full rebind on construction makes sure theme values, listeners and defaults are
        // applied even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings includes
                // 0x100, so this single bit makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last snapshot,
            // means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. Slot 5 is
        // registered to viewModel.discountText and slot 6 to viewModel.displayName, so bit 0x20
        // drives the discount-text block and bit 0x40 the display-name block. Unknown ids return
        // false, meaning nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((CollectItemViewModel) object, fieldId);
            case 2 :
                return onChangeReferencePriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePriceSpanText((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 4 :
                return onChangeCnyPrice((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 5 :
                return onChangeDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProductTags((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVipPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only a BindingIds.ALL notification marks the slot dirty; a notification for any other
        // property id returns false and triggers no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CollectItemViewModel ViewModel, int fieldId) {
        // Bit 0x2 is part of almost every mask in executeBindings, so any reported change of the
        // view model rereads and rebinds nearly every view.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferencePriceText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceSpanText(androidx.databinding.ObservableField<CouponText> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCnyPrice(androidx.databinding.ObservableField<CouponText> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayName(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductTags(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipPriceText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted. Returning false for any other id tells the caller
        // that this binding has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CollectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CollectItemViewModel ViewModel) {
        // Registering slot 1 first makes the binding listen to the new view model and drop its
        // listener on the old one. Passing null simply removes the registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Sets bit 0x2 and schedules a pass, so every view that depends on the view model is
        // refreshed.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits, and those bits trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CollectItemViewModel viewModel = this.viewModel;
        String cartIconUrl;
        boolean priceSpanVisible;
        int tipBackgroundColor;
        String outOfStockIcon;
        int themeColor;
        // Theme values are fetched only on a full rebind. The defaults in the else branch are
        // harmless because every theme setter below is also gated on 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            themeColor = ThemeManager.getInstance().getThemeColor();
            priceSpanVisible = ThemeManager.getInstance().isPriceSpanVisible();
            tipBackgroundColor = ThemeManager.getInstance().getTipBackgroundColor();
            cartIconUrl = ThemeManager.getInstance().getCartIconUrl();
        } else {
            themeColor = 0;
            priceSpanVisible = false;
            tipBackgroundColor = 0;
            outOfStockIcon = null;
            cartIconUrl = null;
        }
        boolean referencePriceVisible;
        boolean reducePriceVisible;
        Drawable priceBackground;
        CouponText cnyPrice;
        boolean discountTextVisible;
        boolean displayNameNotBlank;
        String vipPriceText;
        Drawable grayBackground;
        CouponText subscribePriceText;
        String productTags;
        android.view.View.OnClickListener itemClickListener;
        Drawable promotionBackground;
        String reducePriceTips;
        boolean soldOut;
        String referencePriceText;
        boolean productTagsVisible;
        String name;
        boolean available;
        String discountTextValue;
        String displayName;
        boolean down;
        String imageUrl;
        String storeName;
        ObservableBoolean viewModelVipVisible;
        android.view.View.OnClickListener reducePriceClickListener;
        boolean viewModelVipVisibleGet;

        // 0x1ff covers the full-rebind bit and all eight observed slots. If none is set, the else
        // branch at the end resets every local value to its default.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // vipVisible is reread when its own value changes (0x1), when the view model changes
            // (0x2) or on a full rebind (0x100).
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelVipVisible = viewModel.vipVisible;
                } else {
                    viewModelVipVisible = null;
                }
                // Re-registering slot 0 on each read keeps the listener on the current vipVisible
                // object, including after the view model has been swapped. A null unregisters it.
                updateRegistration(0, viewModelVipVisible);
                if (viewModelVipVisible != null) {
                    viewModelVipVisibleGet = viewModelVipVisible.get();
                } else {
                    viewModelVipVisibleGet = false;
                }
            } else {
                viewModelVipVisibleGet = false;
                viewModelVipVisible = null;
            }
            // The collect entity and the view-model drawables and listeners depend only on the
            // view model itself, so they use mask 0x102.
            long collectFlags = dirtyFlags & 0x102L;
            if (collectFlags != 0) {
                CollectEntity collect;
                if (viewModel != null) {
                    promotionBackground = viewModel.getItemBackground();
                    reducePriceClickListener = viewModel.getReducePriceClickListener();
                    grayBackground = viewModel.getGrayBackground();
                    collect = viewModel.collect;
                    itemClickListener = viewModel.getItemClickListener();
                    priceBackground = viewModel.getPriceBackground();
                } else {
                    collect = null;
                    itemClickListener = null;
                    promotionBackground = null;
                    reducePriceClickListener = null;
                    grayBackground = null;
                    priceBackground = null;
                }
                double reducePrice;
                // When there is no collect entity, flags are false, text is null and reducePrice
                // is 0.0, so the matching views are hidden or emptied rather than left with old
                // data.
                if (collect != null) {
                    storeName = collect.getStoreName();
                    available = collect.isAvailable();
                    soldOut = collect.isSoldOut();
                    imageUrl = collect.getImageUrl();
                    name = collect.getName();
                    reducePriceTips = collect.getReducePriceTips();
                    reducePrice = collect.getReducePrice();
                    down = collect.isDown();
                    productTags = collect.getProductTags();
                } else {
                    available = false;
                    soldOut = false;
                    down = false;
                    reducePrice = 0.0;
                    productTags = null;
                    storeName = null;
                    imageUrl = null;
                    name = null;
                    reducePriceTips = null;
                }
                if (collectFlags != 0) {
                    // These derived bits record the branch taken. 0x1000 (sold out) later makes
                    // the code read the out-of-stock icon. Bit 0x800 is recorded for the other
                    // case.
                    if (soldOut) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A strictly positive price shows the discount view; for example, 2.5 gives true,
                // while 0.0 or any negative value gives false.
                reducePriceVisible = reducePrice > 0.0;
                productTagsVisible = StringUtils.isAllNotBlank(productTags);
            } else {
                productTagsVisible = false;
                reducePriceVisible = false;
                available = false;
                soldOut = false;
                down = false;
                productTags = null;
                itemClickListener = null;
                promotionBackground = null;
                reducePriceClickListener = null;
                grayBackground = null;
                priceBackground = null;
                storeName = null;
                imageUrl = null;
                name = null;
                reducePriceTips = null;
            }
            // Slot 2 holds viewModel.referencePriceText. Its visibility flag is true only when the
            // text is not blank, so a null or whitespace-only value hides the label.
            if ((dirtyFlags & 0x106L) != 0) {
                ObservableField<String> viewModelReferencePriceText;
                if (viewModel != null) {
                    viewModelReferencePriceText = viewModel.referencePriceText;
                } else {
                    viewModelReferencePriceText = null;
                }
                updateRegistration(2, viewModelReferencePriceText);
                if (viewModelReferencePriceText != null) {
                    referencePriceText = viewModelReferencePriceText.get();
                } else {
                    referencePriceText = null;
                }
                referencePriceVisible = StringUtils.isAllNotBlank(referencePriceText);
            } else {
                referencePriceText = null;
                referencePriceVisible = false;
            }
            // Slot 3 is viewModel.subscribePriceText, a CouponText that is later set on
            // priceSpanText.
            if ((dirtyFlags & 0x10aL) != 0) {
                ObservableField<CouponText> viewModelSubscribePriceText;
                if (viewModel != null) {
                    viewModelSubscribePriceText = viewModel.subscribePriceText;
                } else {
                    viewModelSubscribePriceText = null;
                }
                updateRegistration(3, viewModelSubscribePriceText);
                if (viewModelSubscribePriceText != null) {
                    subscribePriceText = viewModelSubscribePriceText.get();
                } else {
                    subscribePriceText = null;
                }
            } else {
                subscribePriceText = null;
            }
            // Slot 4 is viewModel.cnyPrice, a CouponText later set on statusText.
            if ((dirtyFlags & 0x112L) != 0) {
                ObservableField<CouponText> viewModelCnyPrice;
                if (viewModel != null) {
                    viewModelCnyPrice = viewModel.cnyPrice;
                } else {
                    viewModelCnyPrice = null;
                }
                updateRegistration(4, viewModelCnyPrice);
                if (viewModelCnyPrice != null) {
                    cnyPrice = viewModelCnyPrice.get();
                } else {
                    cnyPrice = null;
                }
            } else {
                cnyPrice = null;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                ObservableField<String> viewModelDiscountText;
                if (viewModel != null) {
                    viewModelDiscountText = viewModel.discountText;
                } else {
                    viewModelDiscountText = null;
                }
                updateRegistration(5, viewModelDiscountText);
                if (viewModelDiscountText != null) {
                    discountTextValue = viewModelDiscountText.get();
                } else {
                    discountTextValue = null;
                }
                discountTextVisible = StringUtils.isAllNotBlank(discountTextValue);
            } else {
                discountTextValue = null;
                discountTextVisible = false;
            }
            // The display name's visibility also depends on vipVisible, which is why bit 0x1 is in
            // this mask along with the name slot (0x40), the view model (0x2) and full rebind.
            long displayNameDirtyFlags = dirtyFlags & 0x143L;
            if (displayNameDirtyFlags != 0) {
                ObservableField<String> viewModelDisplayName;
                if (viewModel != null) {
                    viewModelDisplayName = viewModel.displayName;
                } else {
                    viewModelDisplayName = null;
                }
                updateRegistration(6, viewModelDisplayName);
                if (viewModelDisplayName != null) {
                    displayName = viewModelDisplayName.get();
                } else {
                    displayName = null;
                }
                displayNameNotBlank = StringUtils.isAllNotBlank(displayName);
                // Bit 0x400 is set only for a non-blank name, so vipVisible is read again below
                // only when the name could actually be shown.
                if (displayNameDirtyFlags != 0) {
                    if (displayNameNotBlank) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            } else {
                displayName = null;
                displayNameNotBlank = false;
            }
            // Slot 7 is viewModel.vipPriceText, later set on tipText.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> viewModelVipPriceText;
                if (viewModel != null) {
                    viewModelVipPriceText = viewModel.vipPriceText;
                } else {
                    viewModelVipPriceText = null;
                }
                updateRegistration(7, viewModelVipPriceText);
                if (viewModelVipPriceText != null) {
                    vipPriceText = viewModelVipPriceText.get();
                } else {
                    vipPriceText = null;
                }
            } else {
                vipPriceText = null;
            }
        } else {
            // Nothing relevant is dirty, so every local gets a default. All the setters below are
            // gated by the same masks, so these defaults never reach a view.
            down = false;
            grayBackground = null;
            reducePriceClickListener = null;
            promotionBackground = null;
            itemClickListener = null;
            reducePriceVisible = false;
            priceBackground = null;
            imageUrl = null;
            available = false;
            storeName = null;
            name = null;
            reducePriceTips = null;
            vipPriceText = null;
            viewModelVipVisible = null;
            viewModelVipVisibleGet = false;
            subscribePriceText = null;
            cnyPrice = null;
            displayName = null;
            discountTextValue = null;
            referencePriceText = null;
            soldOut = false;
            productTags = null;
            displayNameNotBlank = false;
            productTagsVisible = false;
            referencePriceVisible = false;
            discountTextVisible = false;
        }
        long collectFlags = dirtyFlags & 0x102L;
        Drawable viewRDrawableTransparent;
        if (collectFlags != 0) {
            // The same placeholder drawable is later passed as both the loading and the fallback
            // image for the product picture.
            viewRDrawableTransparent = ThemeManager.getInstance().getPlaceholderDrawable();
        } else {
            viewRDrawableTransparent = null;
        }
        // !viewModel.vipVisible.get(), only read when the display name is not blank
        boolean vipHidden;
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelVipVisible = viewModel.vipVisible;
            }
            // This repeats the slot-0 registration so the binding still tracks vipVisible when
            // only the name path asked for it.
            updateRegistration(0, viewModelVipVisible);
            if (viewModelVipVisible != null) {
                viewModelVipVisibleGet = viewModelVipVisible.get();
            }
            // For example, a name "Sale" with vipVisible false sets 0x400 and gives vipHidden
            // true. With vipVisible true it gives false, so the name is hidden.
            vipHidden = !viewModelVipVisibleGet;
        } else {
            vipHidden = false;
        }
        // the out-of-stock icon is only read for sold out items
        boolean outOfStockIconNotBlank;
        if ((dirtyFlags & 0x1000L) != 0) {
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            outOfStockIconNotBlank = StringUtils.isAllNotBlank(outOfStockIcon);
        } else {
            outOfStockIconNotBlank = false;
        }
        long displayNameFlags = dirtyFlags & 0x143L;
        // The display name is shown only when it is not blank and vipVisible is false. A blank
        // name never sets 0x400, so vipHidden stays false and the view is hidden.
        boolean displayNameVisible = displayNameFlags != 0 && displayNameNotBlank && vipHidden;
        // The sold-out icon needs the item to be sold out and a non-blank theme icon. An empty
        // icon string keeps the view hidden even for a sold-out item.
        boolean soldOutIconVisible = collectFlags != 0 && soldOut && outOfStockIconNotBlank;
        // Every setter in this block depends only on the view model and its collect entity, so it
        // runs under the same 0x102 mask that produced these values.
        if (collectFlags != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
            ImageBindingAdapter.setImageUrl(this.productImage, imageUrl, viewRDrawableTransparent, viewRDrawableTransparent);
            // The cart button is visible only while collect.isAvailable() is true. With a null
            // entity it is hidden.
            ViewBindingAdapters.setVisibility(this.cartButton, available);
            ViewBindingAdapter.setBackground(this.discountView, priceBackground);
            ViewBindingAdapters.setVisibility(this.discountView, reducePriceVisible);
            TextViewBindingAdapter.setText(this.tvReducePrice, reducePriceTips);
            ViewBindingAdapters.setVisibility(this.ivSoldOut, soldOutIconVisible);
            ViewBindingAdapters.setVisibility(this.ivPriceDown, down);
            ViewBindingAdapter.setBackground(this.layoutPromotion, promotionBackground);
            TextViewBindingAdapter.setText(this.productName, name);
            ViewBindingAdapter.setBackground(this.priceSpanText, grayBackground);
            // Taps on priceSpanText go to the view model's reduce-price listener. A null listener
            // removes any previous one.
            this.priceSpanText.setOnClickListener(reducePriceClickListener);
            TextViewBindingAdapter.setText(this.storeNameText, storeName);
            ViewBindingAdapters.setVisibility(this.productTagsText, productTagsVisible);
            TextViewBindingAdapter.setText(this.productTagsText, productTags);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The card view follows vipVisible directly, using the value read under the 0x103
            // mask.
            ViewBindingAdapters.setVisibility(this.cardView, viewModelVipVisibleGet);
        }
        // These views depend only on theme values and the fixed callbacks, so they are bound once
        // per full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionView.setOnClickListener(this.mCallback2);
            this.cartButton.setOnClickListener(this.mCallback1);
            // The bundled cart drawable is used as the placeholder while cartIconUrl loads; no
            // fallback image is given.
            ImageBindingAdapter.setImageUrl(this.cartButton, cartIconUrl,
                    AppCompatResources.getDrawable(this.cartButton.getContext(), R.drawable.ic_shopping_cart), null);
            this.tvReducePrice.setTextColor(themeColor);
            // The theme colour is turned into a solid ColorDrawable and used as the cart icon
            // background; tipText below gets its own tip background colour the same way.
            ViewBindingAdapter.setBackground(this.ivCartIcon, Converters.convertColorToDrawable(themeColor));
            ImageBindingAdapter.setImageUrl(this.ivSoldOut, outOfStockIcon, null, null);
            ColorBindingAdapters.setTint(this.discountText, themeColor);
            ColorBindingAdapters.setTint(this.statusText, themeColor);
            ViewBindingAdapters.setVisibility(this.priceSpanText, priceSpanVisible);
            ViewBindingAdapter.setBackground(this.tipText, Converters.convertColorToDrawable(tipBackgroundColor));
            this.tipText.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            // soldOutLabel shows viewModel.referencePriceText and is hidden whenever that text is
            // blank.
            ViewBindingAdapters.setVisibility(this.soldOutLabel, referencePriceVisible);
            TextViewBindingAdapter.setText(this.soldOutLabel, referencePriceText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            ViewBindingAdapters.setVisibility(this.discountText, discountTextVisible);
            TextViewBindingAdapter.setText(this.discountText, discountTextValue);
        }
        // Visibility uses the 0x143 mask because it depends on vipVisible. The text below uses
        // 0x142, since the name itself does not depend on vipVisible.
        if (displayNameFlags != 0) {
            ViewBindingAdapters.setVisibility(this.displayNameText, displayNameVisible);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // statusText shows the cnyPrice CouponText; its tint was set from the theme colour
            // during the full rebind.
            TextViewBindingAdapter.setText(this.statusText, cnyPrice);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // priceSpanText gets the subscribe price text here. Its visibility is set only during
            // the full rebind, from the theme's isPriceSpanVisible.
            TextViewBindingAdapter.setText(this.priceSpanText, subscribePriceText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // tipText shows the VIP price text, over the theme-coloured tip background set during
            // the full rebind.
            TextViewBindingAdapter.setText(this.tipText, vipPriceText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener in the constructor: 0x1 is the
        // cart button and 0x2 is the action view.
        switch(sourceId) {
            case 0x1: {
                // localize variables for thread safety
                CollectItemViewModel viewModel = this.viewModel;
                // The view model is read into a local once and checked for null, so a click that
                // arrives before setViewModel, or after it was set to null, does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddToCartClick();
                }
                break;
            }
            case 0x2: {
                // localize variables for thread safety
                CollectItemViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteClick();
                }
                break;
            }
        }
    }
}
