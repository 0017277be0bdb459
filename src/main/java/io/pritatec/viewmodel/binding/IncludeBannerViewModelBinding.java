/*
 * Binds a layout with one view to a BaseViewModel held in one observable slot; that FrameLayout is
 * both the root and bannerContainer. setViewModel and field changes of the model set bits in
 * mDirtyFlags and ask for a rebind. executeBindings only takes and clears those bits and writes no
 * view.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The frame a banner is shown in.
 */
public class IncludeBannerViewModelBinding extends IncludedViewModel {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public IncludeBannerViewModelBinding(DataBindingComponent bindingComponent, View root) {
        // Only one view is mapped: the root is the banner container itself, so bindings[0] serves
        // as both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private IncludeBannerViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]);
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the full-rebind bit replaces any pending bits.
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
            // Only the VIEW_MODEL id is accepted; any other id returns false and leaves the
            // binding unchanged.
            setViewModel((io.pritatec.vmodel.BaseViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(io.pritatec.vmodel.BaseViewModel viewModel) {
        // Moves the slot-0 observer to the new model, so changes in a discarded model no longer
        // set bits here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
        // Clearing under the lock makes hasPendingBindings return false once this pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
