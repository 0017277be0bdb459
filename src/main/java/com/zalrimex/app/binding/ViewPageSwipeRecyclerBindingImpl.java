/*
 * Binds a refreshable list layout: a root FrameLayout, plus an empty-state frame, a RecyclerView
 * and a SmartRefreshLayout that are handed to the superclass. setViewModel stores a
 * PageSwipeRecyclerViewModel in listViewModel, sets bit 0x1 and requests a rebind. executeBindings
 * only takes and clears the dirty flags and writes nothing to the views.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A refreshable list with an empty-state frame.
 */
public class ViewPageSwipeRecyclerBindingImpl extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewPageSwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped array holds 4 views: the root at index 0 and the three superclass views at
        // indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewPageSwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count. The casts must follow the superclass constructor order:
        // empty frame, RecyclerView, refresh layout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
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

    /**
     * Because mDirtyFlags starts at -1 and the constructor sets 0x2, this reports pending work
     * until the first executeBindings pass clears it.
     */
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
            setViewModel((com.zalrimex.app.recycler.PageSwipeRecyclerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.recycler.PageSwipeRecyclerViewModel viewModel) {
        // The model is stored without an updateRegistration call, so only the dirty bit and
        // notifyPropertyChanged signal the change.
        this.listViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Any other slot, or any specific property id, returns false, and no rebind is requested for
     * it.
     */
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
    }
}
