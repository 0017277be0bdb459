/*
 * Shows one ad image for a ProductDescAdViewModel. setVariable or setViewModel stores the model,
 * observes it as local field 0, sets a dirty bit and requests a rebind. executeBindings then
 * clears the flags under the lock and loads the ad's image URL into the image view. Any
 * notification from the model rebinds the row, since that one URL is all it binds.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a ProductDescAdViewModel to item_product_des_ad: the ad image of the product description.
 */
public class ItemProductDesAdBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView imageView;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemProductDesAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: 0 is the root LinearLayout and 1 is the image view, with no included
        // layouts or separately numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemProductDesAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed, the view model itself. Its ad image is read directly
        // and not watched, so a new image appears only on the next rebind.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Setting the flags to 0x2 makes the first executeBindings set the image, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.ProductDescAdViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ProductDescAdViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change that arrives during binding set a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ProductDescAdViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        String url = viewModel != null && viewModel.getAdImage() != null ? viewModel.getAdImage().getImage_url() : null;
        // A missing view model or ad image does not return early here, unlike the attribute row. A
        // null URL is still passed to the adapter, for example after setViewModel(null).
        ImageBindingAdapter.setImageUrl(this.imageView, url, null, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
