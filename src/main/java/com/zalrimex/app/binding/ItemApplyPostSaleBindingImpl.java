/*
 * Binds one post-sale item row: the item's image, name, maximum and current count, a refund span
 * in the price text, and two lists of prepared views placed into a flexbox and a linear container.
 * The view model's three ObservableFields (attrViews, item, childViews) are registered as local
 * fields 0 to 2, so a set() on one ORs its bit and requests a rebind, while setViewModel marks
 * 0x8. executeBindings then writes only the views whose masks meet the pending bits, taking the
 * placeholder drawable and main colour from ThemeManager.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.util.BindingAdapters;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

import java.util.List;

public class ItemApplyPostSaleBindingImpl extends ItemApplyPostSaleBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id layout_tag is found by id and put in binding slot 7, which the
        // constructor passes on as the FrameLayout.
        sViewsWithIds.put(R.id.layout_tag, 7);
    }
    // views
    private final LinearLayout containerLayout;
    private final FlexboxLayout tagLayout;
    private final LinearLayout packsContainer;

    // 0x1 = viewModel.attrViews, 0x2 = viewModel.item, 0x4 = viewModel.childViews,
    // 0x8 = viewModel, 0x10 = full rebind
    private long mDirtyFlags = -1L;

    public ItemApplyPostSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 image, 2 name, 3 tag flexbox, 4 price, 5 number view, 6
        // packs container, 7 the layout_tag frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemApplyPostSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three ObservableFields that onFieldChange handles under
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.zalrimex.app.view.widget.CartNumberView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.numberView.setTag(null);
        this.imageView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tagLayout = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.tagLayout.setTag(null);
        this.packsContainer = (android.widget.LinearLayout) bindings[6];
        this.packsContainer.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with 0x10 so the first pass writes every view and applies the theme colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which every mask in executeBindings includes,
                // so all views are rewritten.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the field type registered under that id in executeBindings; an id
        // with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onTagsChanged((ObservableField<List<View>>) object, fieldId);
            case 1 :
                return onItemChanged((ObservableField<PostSaleItemEntity.ItemDTO>) object, fieldId);
            case 2 :
                return onListChanged((ObservableField<List<View>>) object, fieldId);
        }
        return false;
    }
    private boolean onTagsChanged(ObservableField<List<View>> ObservableField, int fieldId) {
        // Only BindingIds.ALL, which ObservableField.set() sends through notifyChange, marks a
        // bit; other ids return false and cause no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(ObservableField<PostSaleItemEntity.ItemDTO> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ObservableField<List<View>> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ApplyPostSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ApplyPostSaleItemViewModel ViewModel) {
        // The view model object itself is not registered; only its three fields are, inside
        // executeBindings, so swapping models has to go through this setter.
        this.cartViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ApplyPostSaleItemViewModel viewModel = cartViewModel;
        // 0x1a is item (0x2), viewModel (0x8) or full (0x10). Example: setViewModel leaves 0x8,
        // and 0x8 & 0x1a = 0x8, so the item block and the placeholder lookup run.
        long itemFlags = dirtyFlags & 0x1aL;
        Drawable viewRDrawableTransparent;
        if (itemFlags != 0L) {
            // The same placeholder is passed as both drawable arguments of setImageUrl below.
            viewRDrawableTransparent = ThemeManager.getInstance().getPlaceholderDrawable();
        } else {
            viewRDrawableTransparent = null;
        }
        long themeFlags = dirtyFlags & 0x10L;
        // Only a full rebind (0x10) reads the main colour, so a new view model keeps the colour
        // applied at the last invalidateAll.
        int mainColor = themeFlags != 0L ? ThemeManager.getInstance().getMainColor() : 0;
        // viewModel.attrViews.get()
        List<View> tagsViewModelAttrViewsGet;
        // item.maxItemNum
        int itemMaxItemNum;
        // item.qty
        int itemQty;
        // viewModel.refundSpan
        CouponText viewModelRefundSpan;
        // viewModel.childViews.get()
        List<View> packsViewModelChildViewsGet;
        // item.name
        String itemName;
        // item.imageUrl
        String itemImageUrl;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is attrViews, viewModel or full.
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.attrViews
                ObservableField<List<View>> tagsViewModelAttrViews;
                if (viewModel != null) {
                    tagsViewModelAttrViews = viewModel.attrViews;
                } else {
                    tagsViewModelAttrViews = null;
                }
                // Keeps local field id 0 pointed at the current view model's attrViews, so its
                // set() reaches onTagsChanged.
                updateRegistration(0, tagsViewModelAttrViews);
                if (tagsViewModelAttrViews != null) {
                    tagsViewModelAttrViewsGet = tagsViewModelAttrViews.get();
                } else {
                    tagsViewModelAttrViewsGet = null;
                }
            } else {
                tagsViewModelAttrViewsGet = null;
            }

            // Defaults for a missing view model or item: the number view gets 0 for both max and
            // count, and the name and image URL are null.
            itemName = null;
            itemImageUrl = null;
            itemMaxItemNum = 0;
            itemQty = 0;
            if (itemFlags != 0L) {
                // viewModel.item
                ObservableField<PostSaleItemEntity.ItemDTO> itemViewModelItem;
                if (viewModel != null) {
                    itemViewModelItem = viewModel.item;
                } else {
                    itemViewModelItem = null;
                }
                // Re-points local field id 1 at the current item field so its set() reaches
                // onItemChanged; null unregisters it.
                updateRegistration(1, itemViewModelItem);
                PostSaleItemEntity.ItemDTO item;
                if (itemViewModelItem != null) {
                    item = itemViewModelItem.get();
                } else {
                    item = null;
                }
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                    itemMaxItemNum = item.getMaxItemNum();
                    itemQty = item.getQty();
                    itemName = item.getName();
                }
            }

            // refundSpan is read only on a new view model or a full rebind; it is not observed, so
            // a set() on item alone (0x2) leaves the price text as it was.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelRefundSpan = viewModel.getRefundSpan();
            } else {
                viewModelRefundSpan = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.childViews
                ObservableField<List<View>> packsViewModelChildViews;
                if (viewModel != null) {
                    packsViewModelChildViews = viewModel.childViews;
                } else {
                    packsViewModelChildViews = null;
                }
                // Re-points local field id 2 at childViews, so its set() reaches onListChanged.
                updateRegistration(2, packsViewModelChildViews);
                if (packsViewModelChildViews != null) {
                    packsViewModelChildViewsGet = packsViewModelChildViews.get();
                } else {
                    packsViewModelChildViewsGet = null;
                }
            } else {
                packsViewModelChildViewsGet = null;
            }
        } else {
            // With no bit in 0x1f every local stays empty, and none of the write blocks below
            // match.
            itemName = null;
            itemImageUrl = null;
            packsViewModelChildViewsGet = null;
            tagsViewModelAttrViewsGet = null;
            viewModelRefundSpan = null;
            itemMaxItemNum = 0;
            itemQty = 0;
        }
        // Same 0x1a mask as the reads above, so these views are written only with values read in
        // this pass.
        if (itemFlags != 0L) {
            this.numberView.setCartMaxNumber(itemMaxItemNum);
            this.numberView.setCartNumber(itemQty);
            ImageBindingAdapter.setImageUrl(this.imageView, itemImageUrl, viewRDrawableTransparent, viewRDrawableTransparent);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // For example, a set() on attrViews ORs only 0x1. That matches 0x19 here but none of the
        // item, refund or childViews masks, so only tagLayout is rebound.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindFlexLayoutItems(this.tagLayout, tagsViewModelAttrViewsGet);
        }
        // 0x1c is childViews, viewModel or full; a set() on childViews alone (0x4) rebuilds only
        // packsContainer.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLinearLayoutItems(this.packsContainer, packsViewModelChildViewsGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelRefundSpan);
        }
        // The price colour comes from the theme, not from the view model.
        if (themeFlags != 0L) {
            this.priceText.setTextColor(mainColor);
        }
    }
}
