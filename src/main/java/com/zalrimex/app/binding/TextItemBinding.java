/*
 * Binds a ProductTagItem view model's tagText onto the inherited label TextView, with a
 * FrameLayout as root. A long of dirty flags, guarded by the instance lock, records what needs
 * rebinding: bit 0x1 for a new or changed view model, bit 0x2 for a full invalidation.
 * setViewModel, invalidateAll and change callbacks set bits and request a rebind. executeBindings
 * later takes and clears the flags together and rewrites the text when either bit is set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import io.pritatec.viewmodel.BindingIds;

public class TextItemBinding extends com.zalrimex.app.binding.ContentTextBinding {
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout container;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagText = null;
        com.zalrimex.app.item.ProductTagItem viewModel = mViewModel;
        // The 0x3 mask covers both bits, so after invalidateAll (only 0x2 set) the text is still
        // rewritten. A null view model leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.tagText
                viewModelTagText = viewModel.tagText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTagText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    public TextItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root container and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, matching slot 0 used in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass set the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 check.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.ProductTagItem) variable);
        }
        else {
            // Any id other than VIEW_MODEL returns false, meaning this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.item.ProductTagItem viewModel) {
        // Slot 0 moves the change listener to the new object, so onFieldChange id 0 always refers
        // to the current view model.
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
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.item.ProductTagItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.item.ProductTagItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the binding dirty. Other field ids return false
            // and trigger no rebind.
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
