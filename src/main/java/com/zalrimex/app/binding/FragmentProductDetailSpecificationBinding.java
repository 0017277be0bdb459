/*
 * Wraps a layout whose only bound view is its LinearLayout root, which is passed to RootBinding
 * and also kept here. It takes no variables and observes nothing: setVariable and onFieldChange
 * return false, and super gets 0 local fields. The dirty flags exist only so that
 * hasPendingBindings is true from construction until the first executeBindings pass clears them.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds fragment_product_detail_specification: the root that the specification rows are added to.
 */
public class FragmentProductDetailSpecificationBinding extends RootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductDetailSpecificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root at index 0, found by its binding tag because no view ids are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentProductDetailSpecificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value, which is assigned before the constructor body
            // runs, with the full rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so any variable a caller sets through the generic interface is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
