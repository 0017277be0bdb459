/*
 * Binds a brand-card view model to a root column, an index TextView and a brands LinearLayout. The
 * view model is observed in local field 0. Setting it, or any notification it sends, sets bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes the flags under the
 * lock and then ends without writing to any view.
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

import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a BrandsViewModel.BrandCardViewModel to item_brands_card: an index letter over a column of
 * brand names. The view model fills both itself in onViewBound.
 */
public class ItemBrandsCardBinding extends BrandsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root from bindings[0], kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemBrandsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the index TextView, and 2 the brands LinearLayout handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBrandsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 matches the single registration slot used by setViewModel.
        super(bindingComponent, root, 1, (TextView) bindings[1], (LinearLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.indexText.setTag(null);
        this.brandsLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.viewmodel.view.BrandsViewModel.BrandCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.BrandsViewModel.BrandCardViewModel viewModel) {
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
        // Every notification, whatever its fieldId, returns true and schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during the pass set bits for the next one.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.BrandsViewModel.BrandCardViewModel viewModel = this.viewModel;
        // 0x3 covers both the view-model bit and the full-rebind bit. After this check the pass
        // ends with no view written.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 rather than ORing it in.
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
