/*
 * Binds a sort-tile layout made of a ConstraintLayout root, a SlidingTabLayout and an included
 * reusable pager, all handed to the TabBarBinding constructor. It accepts no variables. Its flags
 * change through invalidateAll and onFieldChange, and executeBindings clears them and flushes the
 * contained binding held in viewModel. Invalidation, pending checks and the lifecycle owner are
 * each forwarded to that contained binding.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * The sort tiles of a category: a tab strip over a reusable pager.
 */
public class ViewSortTileFilterBinding extends TabBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the include_reuse_view_pager binding and 2 the tab strip.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_reuse_view_pager"}, new int[] {1}, new int[] {R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewSortTileFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSortTileFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot. The bindings array is cast in order: root, pager include, tab
        // strip.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[1]
            , (com.zalrimex.app.view.widget.tablayout.SlidingTabLayout) bindings[2]);
        // viewModel here is the contained pager binding; it receives invalidation and pending
        // checks below.
        setContainedBinding(this.viewModel);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the generic setter changes nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass clears the flags and flushes only the contained binding.
        executeBindingsOn(viewModel);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }
}
