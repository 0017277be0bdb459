/*
 * Binds a layout whose root LinearLayout holds a frame, a tab strip and an included reusable
 * pager, and records pending work in the bit word mDirtyFlags. setViewModel registers the view
 * model in observer slot 0 and sets bit 0x1, and onFieldChange sets the same bit when that model
 * reports a change. invalidateAll sets 0x2 and also invalidates the pager. executeBindings takes
 * and clears the bits under the object's lock, then runs the pager's pending bindings in the same
 * pass, and the lifecycle owner is handed on to the pager.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * The full-reduction discount: its tab strip over a reusable pager.
 */
public class FullReductionDiscountBinding extends FlashSaleTabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped; the include sits inside view 1, the frame, and its binding fills
        // slot 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"include_reuse_view_pager"}, new int[] {2}, new int[] {R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public FullReductionDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the four slots read below: 0 the root layout, 1 the frame, 2 the
        // pager's binding, 3 the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FullReductionDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the view model in slot 0 is observed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[2]
            , (com.zalrimex.app.view.widget.tablayout.FlashSaleTabLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Makes the pager a child binding of this one.
        setContainedBinding(this.pager);
        this.mboundView0.setTag(null);
        this.contentFrame.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not or-ed, so a full rebind replaces any pending bits: 0x1 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        pager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding also counts, so the answer stays true until the pager has been
        // bound too.
        if (pager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.FlashSaleTabViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.FlashSaleTabViewModel viewModel) {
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
            // Copied and cleared inside the lock, so a bit set while this pass runs is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(pager);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
    }
}
