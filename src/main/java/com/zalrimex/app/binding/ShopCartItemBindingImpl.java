/*
 * Binds one shop-cart row to a ShopCartExpireItem, showing the cart item's image and status name
 * plus two observable texts taken from the item. The item and its two ObservableFields are
 * registered in slots 0 to 2. A change marks a bit in mDirtyFlags, and executeBindings takes and
 * clears the bits under the lock and updates only the views whose masks match. Bit 0x8 is a full
 * refresh that also attaches the three click listeners, whose source ids 1, 2 and 3 select the
 * item's onItemClick or onDeleteClick in _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so that its three PositionClickListener instances, each built with
 * this binding and its own id, can report clicks back here.
 */
public class ShopCartItemBindingImpl extends ItemShopCartExpireBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cv_tag has an id without a binding expression; it is placed at slot 6 so mapBindings
     * can fill bindings[6].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_tag, 6);
    }
    // views
    private final android.widget.LinearLayout llContainer;
    /**
     * Shows the cart item's status name, refreshed when the item is set or reports a change.
     */
    private final android.widget.TextView tvStatusName;
    /**
     * Image view that carries deleteClickListener, source id 3.
     */
    private final android.widget.ImageView tvStatusPrice;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * Source id 1, attached to ivProduct; it leads to onItemClick.
     */
    private final android.view.View.OnClickListener imageClickListener;
    /**
     * Source id 2, attached to tvNote; it leads to onItemClick just as id 1 does.
     */
    private final android.view.View.OnClickListener nameClickListener;

    /**
     * mapBindings fills 7 slots, indexes 0 to 6, from the root view.
     */
    public ShopCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
     */
    private ShopCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivProduct.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvStatusName = (android.widget.TextView) bindings[2];
        this.tvStatusName.setTag(null);
        this.tvStatusPrice = (android.widget.ImageView) bindings[5];
        this.tvStatusPrice.setTag(null);
        this.tvNote.setTag(null);
        this.tvPrice.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        deleteClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        imageClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        nameClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        // Must run after the views and listeners are assigned, because the first bind attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xc, 0xd, 0xe), so it
                // refreshes all views and also attaches the listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setShopCartItem((com.zalrimex.app.item.ShopCartExpireItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCartItem(@Nullable com.zalrimex.app.item.ShopCartExpireItem ShopCartItem) {
        // Slot 2 now observes the new item; setting bit 0x4 rebinds every item-driven view and
        // moves slots 0 and 1 onto the new item's fields.
        updateRegistration(2, ShopCartItem);
        this.mViewModel = ShopCartItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPriceChanged((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 2 :
                return onShopCartItemChanged((com.zalrimex.app.item.ShopCartExpireItem) object, fieldId);
        }
        return false;
    }
    private boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> ShopCartItemQtyText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> ShopCartItemProductNameSpan, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShopCartItemChanged(com.zalrimex.app.item.ShopCartExpireItem ShopCartItem, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopCartItemQtyTextGet = null;
        java.lang.String shopCartItemCartItemStatusName = null;
        ShopCartItemEntity shopCartItemCartItem = null;
        com.zalrimex.app.item.ShopCartExpireItem shopCartItem = mViewModel;
        text.span.builder.CouponText shopCartItemProductNameSpanGet = null;
        java.lang.String shopCartItemCartItemImageUrl = null;
        Drawable myPlaceholderDrawable = null;

        // The placeholder is read on each item change or full refresh because the product image is
        // reloaded then.
        if ((dirtyFlags & 0xcL) != 0) {
                myPlaceholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        // 0xf covers bits 0 to 3, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means quantity text, item or full refresh; the quantity text is written to
            // tvPrice.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read shopCartItem.qtyText
                    ObservableField<String> shopCartItemQtyText = shopCartItem != null ? shopCartItem.qtyText : null;
                    updateRegistration(0, shopCartItemQtyText);
                    shopCartItemQtyTextGet = shopCartItemQtyText != null ? shopCartItemQtyText.get() : null;
            }
            // cartItem is read as a plain field, not observed, so its image and status name
            // refresh only when the item itself is set or reports a change; with a null item or
            // cartItem both stay null.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read shopCartItem.cartItem
                    shopCartItemCartItem = shopCartItem != null ? shopCartItem.cartItem : null;
                    // read shopCartItem.cartItem.getImageUrl()
                    shopCartItemCartItemImageUrl = shopCartItemCartItem != null ? shopCartItemCartItem.getImageUrl() : null;
                    // read shopCartItem.cartItem.getStatusName()
                    shopCartItemCartItemStatusName = shopCartItemCartItem != null ? shopCartItemCartItem.getStatusName() : null;
            }
            // 0xe means name span, item or full refresh; the span is written to tvNote.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read shopCartItem.productNameSpan
                    ObservableField<text.span.builder.CouponText> shopCartItemProductNameSpan = shopCartItem != null ? shopCartItem.productNameSpan : null;
                    updateRegistration(1, shopCartItemProductNameSpan);
                    shopCartItemProductNameSpanGet = shopCartItemProductNameSpan != null ? shopCartItemProductNameSpan.get() : null;
            }
        }
        // Listeners are attached only on a full refresh; they stay on the views and the callback
        // reads the current item at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivProduct.setOnClickListener(imageClickListener);
            this.tvStatusPrice.setOnClickListener(deleteClickListener);
            this.tvNote.setOnClickListener(nameClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The theme placeholder is passed for both drawable arguments.
            ImageBindingAdapter.setImageUrl(this.ivProduct, shopCartItemCartItemImageUrl, myPlaceholderDrawable, myPlaceholderDrawable);
            TextViewBindingAdapter.setText(this.tvStatusName, shopCartItemCartItemStatusName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvNote, shopCartItemProductNameSpanGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, shopCartItemQtyTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean shopCartItemJavaLangObjectNull = false;
        com.zalrimex.app.item.ShopCartExpireItem shopCartItem = mViewModel;



        switch(sourceId) {
            case 1: {
                shopCartItemJavaLangObjectNull = (shopCartItem) != (null);
                if (shopCartItemJavaLangObjectNull) {


                    shopCartItem.onItemClick();
                }
                break;
            }
            case 2: {
                shopCartItemJavaLangObjectNull = (shopCartItem) != (null);
                if (shopCartItemJavaLangObjectNull) {


                    shopCartItem.onItemClick();
                }
                break;
            }
            case 3: {
                shopCartItemJavaLangObjectNull = (shopCartItem) != (null);
                if (shopCartItemJavaLangObjectNull) {


                    shopCartItem.onDeleteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopCartItem.qtyText
        flag 1 (0x2L): shopCartItem.productNameSpan
        flag 2 (0x4L): shopCartItem
        flag 3 (0x8L): null
    flag mapping end*/
}
