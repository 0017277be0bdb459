/*
 * Binds a layout whose root LinearLayout directly includes a recycler layout, exposed as
 * headerInclude, and tracks pending work in the bit word mDirtyFlags. Bit 0x1 is set by
 * setViewModel or by a reported change of the view model in observer slot 0, and bit 0x2 is set by
 * invalidateAll. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * pass on to headerInclude, so the included layout is invalidated, checked, bound and given an
 * owner together with this one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * The help-service list: an included recycler.
 */
public class HelpServiceListBinding extends com.zalrimex.app.databinding.ViewHelpServiceListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are mapped; the include sits in view 0, the root, and its binding goes to slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_recycler"}, new int[] {1}, new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public HelpServiceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HelpServiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Makes headerInclude a child binding of this one.
        setContainedBinding(this.headerInclude);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            // The cast throws ClassCastException when another type is passed under this id. Other
            // ids return false, telling the caller the variable was not taken.
            setViewModel((com.zalrimex.app.viewmodel.view.HelpServiceListVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.HelpServiceListVModel viewModel) {
        // Slot 0 now observes the new view model in place of the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Requests a pass instead of binding at once, so several setters called before the next
        // frame share one pass.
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
        // Runs the include's pending bindings now, inside this pass.
        executeBindingsOn(headerInclude);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
