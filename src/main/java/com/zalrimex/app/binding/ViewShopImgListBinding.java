/*
 * Binds a shop image list layout whose root LinearLayout holds one included recycler binding,
 * exposed as toolbar. setViewModel stores a ProductGridViewModel, watches it on slot 0 and sets a
 * dirty bit. executeBindings only clears the flags and flushes the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to toolbar, so the parent
 * and the include stay in step.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * The image list of a shop: an included recycler.
 */
public class ViewShopImgListBinding extends ViewShopImgListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root, and 1 is the include_recycler binding placed inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_recycler"}, new int[] {1}, new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private com.zalrimex.app.viewmodel.view.ProductGridViewModel mViewModel;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewShopImgListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewShopImgListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Marks the include as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces the starting -1. The include is invalidated separately on the
            // next line.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.ProductGridViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.ProductGridViewModel viewModel) {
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
            // Only a whole-object notification on slot 0 marks this binding dirty. Any other slot
            // or property id returns false.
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
        // Whatever the flags, each pass flushes the included binding.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
