/*
 * Binds a PostSaleProductItemViewModel to an after-sale product row. The row shows the item's
 * image and name, a quantity text, two lists of prebuilt views laid into a flex layout and a
 * linear layout, and a price text with its colour. setViewModel and notices from the five
 * observable fields set dirty bits and request a rebind; executeBindings takes and clears those
 * bits and refreshes only the matching views. Each pass that reads a field also re-points its
 * observer slot at the current field. The price text comes from buildPriceText and is rebuilt only
 * when the view model is set or everything is invalidated.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.BindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import text.span.builder.CouponText;

/**
 * Binds a PostSaleProductItemViewModel to an after-sale row. Dirty bits: 0x1 quantityText, 0x2
 * attrViews, 0x4 item, 0x8 textColor, 0x10 childViews, 0x20 view model replaced, 0x40 full rebind
 * from invalidateAll(). Each update runs when its own bit, 0x20 or 0x40 is set.
 */
public class ItemPostSaleProductBindingImpl extends com.zalrimex.app.binding.AvatarItemBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The layout_tag view is found by its id rather than by a binding tag. mapBindings stores
        // it at index 7, and the constructor passes it to the superclass as the FrameLayout.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layout_tag, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout layoutRoot;

    /**
     * Filled with the attrViews list through BindingAdapters.bindFlexLayoutItems.
     */
    private final com.google.android.flexbox.FlexboxLayout flexTags;

    private final android.widget.TextView quantityText;

    /**
     * Filled with the childViews list through bindLinearLayoutItems.
     */
    private final android.widget.LinearLayout packsLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so notices that arrive while views update
        // set new bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.PostSaleProductItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable placeholderDrawable = null;
        // 0x64 means the item changed, the view model was replaced or a full rebind was requested.
        // These are the only cases that reload the image, so the placeholder is fetched only then.
        if ((dirtyFlags & 0x64L) != 0) {
                placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        java.lang.String viewModelQuantityTextGet = null;
        java.util.List<android.view.View> viewModelAttrViewsGet = null;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewModelItemGetName = null;
        CouponText viewModelBuildPriceText = null;
        int viewModelTextColorGet = 0;
        java.util.List<android.view.View> viewModelChildViewsGet = null;
        // 0x7f covers every bit. Each inner block tests its own bit together with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is quantityText (0x1) together with the replacement and full-rebind bits.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelQuantityText = null;
                    if (viewModel != null) {
                        // read viewModel.quantityText
                        viewModelQuantityText = viewModel.quantityText;
                    }

                    // Re-points slot 0 at the current quantityText field, or clears it when the
                    // field is null, so notices from a replaced view model's field stop arriving.
                    updateRegistration(0, viewModelQuantityText);

                    if (viewModelQuantityText != null) {
                        viewModelQuantityTextGet = viewModelQuantityText.get();
                    }
            }
            // 0x62: attrViews, a replacement or a full rebind.
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.databinding.ObservableField<java.util.List<android.view.View>> viewModelAttrViews = null;
                    if (viewModel != null) {
                        // read viewModel.attrViews
                        viewModelAttrViews = viewModel.attrViews;
                    }

                    updateRegistration(1, viewModelAttrViews);

                    if (viewModelAttrViews != null) {
                        viewModelAttrViewsGet = viewModelAttrViews.get();
                    }
            }
            // 0x64 covers the item field. For example, an item notice sets only 0x4, so this block
            // and the image and name update run while quantity, tags and price are left alone.
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableField<com.zalrimex.app.entity.PostSaleListEntity.ListDTO.ItemDTO> viewModelItem = null;
                    com.zalrimex.app.entity.PostSaleListEntity.ListDTO.ItemDTO viewModelItemGet = null;
                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.item;
                    }

                    updateRegistration(2, viewModelItem);

                    if (viewModelItem != null) {
                        viewModelItemGet = viewModelItem.get();
                    }

                // A null item value leaves both the URL and the name null, and those nulls are
                // passed on to the image and name updates.
                if (viewModelItemGet != null) {
                    // read viewModel.item.get().getImageUrl()
                    viewModelItemImageUrl = viewModelItemGet.getImageUrl();
                    // read viewModel.item.get().getName()
                    viewModelItemGetName = viewModelItemGet.getName();
                }
            }
            // 0x60 is only 0x20 or 0x40. No field notice reaches this block, so buildPriceText's
            // output does not follow later changes to the item or the quantity.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buildPriceText()
                    viewModelBuildPriceText = viewModel.buildPriceText();
                }
            }
            // 0x68: textColor, a replacement or a full rebind.
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }

                    updateRegistration(3, viewModelTextColor);

                    if (viewModelTextColor != null) {
                        // With no view model or no textColor, this stays 0.
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            // 0x70: childViews, a replacement or a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableField<java.util.List<android.view.View>> viewModelChildViews = null;
                    if (viewModel != null) {
                        // read viewModel.childViews
                        viewModelChildViews = viewModel.childViews;
                    }

                    updateRegistration(4, viewModelChildViews);

                    if (viewModelChildViews != null) {
                        viewModelChildViewsGet = viewModelChildViews.get();
                    }
            }

        }
        // The image and the name share the 0x64 test with the reads above, so they are always
        // updated together.
        if ((dirtyFlags & 0x64L) != 0) {
            ImageBindingAdapter.setImageUrl(this.avatarImage, viewModelItemImageUrl, placeholderDrawable, placeholderDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelItemGetName);

        }
        if ((dirtyFlags & 0x62L) != 0) {
            // flexTags receives attrViews and packsLayout receives childViews. Either list is null
            // when its field or the view model is unset.
            BindingAdapters.bindFlexLayoutItems(this.flexTags, viewModelAttrViewsGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindLinearLayoutItems(this.packsLayout, viewModelChildViewsGet);
        }
        // The price text and its colour are set separately, so a textColor notice (0x8) recolours
        // the existing text without rebuilding it.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelBuildPriceText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // textColor's value is applied directly as the text color int. When it is missing the
            // color is 0, which Android treats as fully transparent.
            this.priceText.setTextColor(viewModelTextColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostSaleProductBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the number of views mapBindings collects, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ItemPostSaleProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, one for each observable field, numbered as in onFieldChange. The four
        // cast views go to fields declared in the superclass.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.flexTags = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.flexTags.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[4];
        this.quantityText.setTag(null);
        this.packsLayout = (android.widget.LinearLayout) bindings[6];
        this.packsLayout.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x40, which passes every mask, so all views are filled even if
        // setViewModel is never called. With no view model, every value is null or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x40 on its own passes every test in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any notice, setViewModel or invalidation until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.item.PostSaleProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.item.PostSaleProductItemViewModel viewModel) {
        // The view model itself is not registered as an observer; only its five fields are, during
        // the next executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 reruns every block, because each mask includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to field: 0 quantityText, 1 attrViews, 2 item, 3 textColor, 4 childViews.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTagsChanged((androidx.databinding.ObservableField<java.util.List<android.view.View>>) object, fieldId);
            case 2 :
                return onItemChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.PostSaleListEntity.ListDTO.ItemDTO>) object, fieldId);
            case 3 :
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onSelectedTagsChanged((androidx.databinding.ObservableField<java.util.List<android.view.View>>) object, fieldId);
        }
        // Any slot outside 0 to 4 returns false and requests no rebind.
        return false;
    }
    /**
     * Handles slot 1, attrViews. As in each handler here, only the whole-field notice BR._all sets
     * a bit; other field ids return false.
     */
    private boolean onTagsChanged(androidx.databinding.ObservableField<java.util.List<android.view.View>> ViewModelTags, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, the item. The bit 0x4 reloads only the image and the name.
     */
    private boolean onItemChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.PostSaleListEntity.ListDTO.ItemDTO> ViewModelItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 3, textColor. The bit 0x8 updates only the price text colour.
     */
    private boolean onColorChanged(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 0, quantityText. The bit 0x1 updates only the quantity text view.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantityText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4, childViews. The bit 0x10 rebinds only packsLayout's children.
     */
    private boolean onSelectedTagsChanged(androidx.databinding.ObservableField<java.util.List<android.view.View>> ViewModelChildViews, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
}
