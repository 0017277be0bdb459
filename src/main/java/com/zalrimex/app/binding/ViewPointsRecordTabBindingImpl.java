/*
 * Data binding for a layout whose root LinearLayout includes the swipe recycler layout as a nested
 * binding. The constructor maps the root and the include into a two-slot array, passes the include
 * to the superclass and registers header as a contained binding. setViewModel watches the
 * PointsRecordViewModel in observable slot 0 and sets bit 0x1, and a whole-object change on it
 * sets the same bit through onFieldChange. Each pass clears the flags and then runs only header's
 * bindings, so invalidation, pending checks and the lifecycle owner are each passed on to header
 * as well.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * A points record tab: the included swipe list.
 */
public class ViewPointsRecordTabBindingImpl extends HeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The layout tagged at root index 0 includes view_page_swipe_recycler, whose binding is
        // stored in slot 1 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"view_page_swipe_recycler"}, new int[] {1}, new int[] {R.layout.view_page_swipe_recycler});
        // No views are looked up by id, so the array holds only the root (slot 0) and the include
        // (slot 1).
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private com.zalrimex.app.viewmodel.view.PointsRecordViewModel mViewModel;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewPointsRecordTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewPointsRecordTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable slot that setViewModel registers.
        super(bindingComponent, root, 1
            , (com.zalrimex.app.binding.RefreshListBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Registering header as contained ties its rebinds to this binding's passes.
        setContainedBinding(this.header);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        // header is invalidated too, so the included layout rebinds in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here too, even when this
        // binding's own flags are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.PointsRecordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.PointsRecordViewModel viewModel) {
        // Slot 0 is the slot that onFieldChange checks; passing null drops the listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags just read are not tested; the pass only runs header's pending bindings.
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // header gets the same owner, so LiveData in the included layout follows the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
