/*
 * Binds a layout whose only bound view is the pager in slot 0. Dirty bits in mDirtyFlags, guarded
 * by the binding's own lock, record what needs rebinding. invalidateAll and onFieldChange set
 * bits, hasPendingBindings reads them, and executeBindings takes and clears them. setVariable
 * accepts no binding variable and returns false for every id.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A view pager whose height follows its current page.
 */
public class AdaptiveViewPagerBinding extends AbstractAdaptiveViewPagerBinding {
    /**
     * Both are null because the layout includes no other layouts and locates no view by id, so
     * mapBindings finds the pager by its tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public AdaptiveViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has one slot, which holds the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdaptiveViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pritatec.tab.view.AdaptiveHeightViewPager) bindings[0]);
        // Clears the binding tag the layout put on the pager once it has been mapped.
        this.pager.setTag(null);
        setRootTag(root);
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
        return false;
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
        // Flags are copied and reset under the lock, so a change arriving mid-pass sets bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
