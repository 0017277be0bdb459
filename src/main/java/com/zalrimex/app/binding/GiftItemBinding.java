/*
 * Keeps a gift item view in step with a HomeGiftZoneViewModel. Setting the model, or a
 * whole-object change on it, sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * later reads the model's size flag, drawables and gift product to load a rounded image, set two
 * backgrounds and show the product name. Bit 0x1 marks a model change and 0x2 a full invalidation,
 * which is the only case that attaches the click listener. A click on the root goes through a
 * PositionClickListener back into _internalCallbackOnClick, which opens the product detail when a
 * model is set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class GiftItemBinding extends HomeGiftZoneBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array that the private
        // constructor reads by index: 0 is the root, 1 the image, 2 and 3 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel and executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x2 so the first pass binds every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops other pending bits, which is harmless because
                // mask 0x3 in executeBindings covers 0x2 as well.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.item.HomeGiftZoneViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.HomeGiftZoneViewModel ViewModel) {
        // Moves the slot 0 observer from the previous model to the new one, so later changes of
        // this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((com.zalrimex.app.item.HomeGiftZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.item.HomeGiftZoneViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty; a specific property id returns
        // false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelLargeViewImageViewResourcesGetDimensionViewModelLar = 0;
        java.lang.String viewModelGiftProductName = null;
        java.lang.String viewModelGiftProductImage_url = null;
        android.graphics.drawable.Drawable viewModelOvalDrawable = null;
        com.zalrimex.app.item.HomeGiftZoneViewModel viewModel = mViewModel;
        com.zalrimex.app.entity.GiftProductModel viewModelGiftProduct = null;
        android.graphics.drawable.Drawable drawableFallbackDrawable = null;
        boolean viewModelLarge = false;
        android.graphics.drawable.Drawable viewModelRippleDrawable = null;

        // Mask 0x3 matches either a model change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeManager.getInstance().getPlaceholderDrawable()
                drawableFallbackDrawable = com.zalrimex.app.api3.ThemeManager.getInstance().getPlaceholderDrawable();
                // Re-registers the model read at snapshot time so the observer follows the model
                // being bound.
                updateRegistration(0, viewModel);

                if (viewModel != null) {
                    // read viewModel.large
                    viewModelLarge = viewModel.isLarge();
                    // read viewModel.ovalDrawable
                    viewModelOvalDrawable = viewModel.getOvalDrawable();
                    // read viewModel.giftProduct
                    viewModelGiftProduct = viewModel.getProduct();
                    // read viewModel.rippleDrawable
                    viewModelRippleDrawable = viewModel.getRippleDrawable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLarge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.large ? @dimen/dp_8 : @dimen/dp_0
                viewModelLargeViewImageViewResourcesGetDimensionViewModelLar = imageView.getResources().getDimension(viewModelLarge ? R.dimen.dp_8 : R.dimen.dp_0);

                // With no model or no product, the name and image url stay null and are passed on
                // as null.
                if (viewModelGiftProduct != null) {
                    // read viewModel.giftProduct.name
                    viewModelGiftProductName = viewModelGiftProduct.getName();
                    // read viewModel.giftProduct.image_url
                    viewModelGiftProductImage_url = viewModelGiftProduct.getImage_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same theme placeholder drawable is passed in two argument positions, together
            // with the radius in pixels.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageRoundUrl(this.imageView, viewModelGiftProductImage_url, viewModelLargeViewImageViewResourcesGetDimensionViewModelLar, drawableFallbackDrawable, drawableFallbackDrawable, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelRippleDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeView, viewModelOvalDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGiftProductName);
        }
        // Runs only after a full invalidation, not on a plain model change, so the listener is set
        // once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalrimex.app.item.HomeGiftZoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read into a local once, so a concurrent setViewModel cannot null it between
        // the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openProductDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
