/*
 * Holds a CategoriesThirdLevelViewModel for a layout made of a single LinearLayout row, without
 * writing any view-model value into it. setViewModel registers the model in slot 0 and requests a
 * rebind. onFieldChange marks the binding dirty only for a whole-object change on that slot.
 * executeBindings just takes and clears the flags, so binding leaves the row as it is.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The third level of the categories: a row the items are added to.
 */
public class CategoriesThirdLevelBinding extends EmptyLinearBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Set only through setViewModel, which also registers the model in slot 0.
     */
    private com.zalrimex.app.viewmodel.view.CategoriesThirdLevelViewModel mViewModel;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public CategoriesThirdLevelBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root LinearLayout, which the base exposes as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CategoriesThirdLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first frame runs a full pass even before a view model
        // arrives.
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.CategoriesThirdLevelViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.CategoriesThirdLevelViewModel viewModel) {
        // If the model notifies with a single property id, onFieldChange returns false, because
        // only BindingIds.ALL on slot 0 counts.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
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
            // The flags are taken and cleared under the lock, so a bit set by another thread in
            // between survives until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
