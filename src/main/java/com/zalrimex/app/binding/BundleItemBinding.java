/*
 * Binds a BundleItemViewModel to a bundle row with an image, a title, a quantity text coloured
 * with the theme promotion color, and a price text. The image and the title each get a
 * PositionClickListener, with source ids 1 and 2, and _internalCallbackOnClick calls
 * openProductDetail for either. Slot 0 observes the view model. Its all-properties change and
 * setViewModel both set bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the
 * listeners and the promotion color only on 0x2, and reloads the row's content on either bit.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class BundleItemBinding extends ImageTwoTextBinding implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleView;
    // listeners
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener actionClickListener;

    public BundleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 5 views, indices 0 to 4, all cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BundleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed sources, slot 0 for the view model; views 1 to 3 become
        // the superclass fields iconImage, firstText and secondText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        actionClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone overlaps both the 0x2 and 0x3 tests, so every step in
                // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.BundleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.BundleItemViewModel ViewModel) {
        // Slot 0 is pointed at the new model so that its change notifications reach
        // onViewModelChange.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration this binding makes, so any other id returns
                // false.
                return onViewModelChange((com.zalrimex.app.item.BundleItemViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onViewModelChange(com.zalrimex.app.item.BundleItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a notification for all properties sets 0x1 and asks for a rebind; any other
            // field id returns false.
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ViewModelQtyText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelBundleItemName = null;
        int appPromotionColorGet = 0;
        com.zalrimex.app.entity.BundleItemEntity ViewModelBundleItem = null;
        text.span.builder.CouponText ViewModelPriceText = null;
        java.lang.String ViewModelBundleItemImageUrl = null;
        android.graphics.drawable.Drawable appMainPlaceHolder = null;
        com.zalrimex.app.item.BundleItemViewModel ViewModel = itemViewModel;

        // The promotion color is read only on a full invalidation, because it is applied only in
        // the 0x2 block below.
        if ((dirtyFlags & 0x2L) != 0) {

                // read app.promotionColor
                appPromotionColorGet = com.zalrimex.app.api3.ThemeManager.getInstance().getPromotionColor();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read app.mainPlaceHolder
                appMainPlaceHolder = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceHolder();
                // Slot 0 is registered again on the model read from itemViewModel at the start of
                // this pass, which keeps the observed object the same as the bound one.
                updateRegistration(0, ViewModel);

                // With no view model, the quantity, item and price stay null, so every text and
                // the image URL are set to null.
                if (ViewModel != null) {
                    // read ViewModel.qtyText
                    ViewModelQtyText = ViewModel.qtyText;
                    // read ViewModel.bundleItem
                    ViewModelBundleItem = ViewModel.bundleItem;
                    // read ViewModel.priceText
                    ViewModelPriceText = ViewModel.priceText;
                }


                // A model whose bundleItem is null leaves the image URL and the name null while
                // the quantity and price still apply.
                if (ViewModelBundleItem != null) {
                    // read ViewModel.bundleItem.imageUrl
                    ViewModelBundleItemImageUrl = ViewModelBundleItem.getImageUrl();
                    // read ViewModel.bundleItem.name
                    ViewModelBundleItemName = ViewModelBundleItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImage.setOnClickListener(itemClickListener);
            this.titleView.setOnClickListener(actionClickListener);
            // The color is applied to firstText, which shows the quantity text from the 0x3 block.
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.firstText, appPromotionColorGet);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.iconImage, ViewModelBundleItemImageUrl, appMainPlaceHolder, appMainPlaceHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelBundleItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, ViewModelQtyText);
            // The price is a CouponText passed to setText, so it is shown as a CharSequence.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ViewModelPriceText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener: 1 for the image and 2 for the
        // title; both cases call openProductDetail, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.zalrimex.app.item.BundleItemViewModel ViewModel = itemViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    // The model is read at click time, and a click with no model set is ignored.
                    ViewModel.openProductDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.zalrimex.app.item.BundleItemViewModel ViewModel = itemViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.openProductDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
