/*
 * Binds a MultiRecyclerViewModel to a layout that holds an included refresh list and an image.
 * Invalidation, pending-binding checks, execution and the lifecycle owner are all passed on to the
 * included binding. Setting the view model registers it in observable slot 0, marks flag 0x1 and
 * requests a rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * A list with a background image: the included swipe list and the image.
 */
public class ViewMultiRecyclerBindingImpl extends HeaderImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views are mapped: the root layout at 0, the included list at 1 (declared through
        // the include entry of index 0) and the image at 2. The public constructor passes 3 to
        // match this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_page_swipe_recycler"}, new int[] {1}, new int[] {R.layout.view_page_swipe_recycler});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewMultiRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewMultiRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (com.zalrimex.app.binding.RefreshListBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.header);
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included binding also counts, so this stays true until both bindings
        // have executed.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.recycler.MultiRecyclerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.recycler.MultiRecyclerViewModel viewModel) {
        // Registration comes first so that later changes of the new model reach onFieldChange.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both bindings observe with one
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
}
