/*
 * Binds a layout whose root is one LinearLayout and accepts a HomeFragmentVModel variable, though
 * no view here shows it. Pending work is kept as bits in dirtyFlags: 0x2 asks for a full rebind
 * and 0x1 records a change reported by the view model. The constructor maps the root view, tags it
 * and then calls invalidateAll, so a first pass is pending. executeBindings only clears the bits.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrimex.app.viewmodel.view.HomeFragmentVModel;
import io.pritatec.viewmodel.BindingIds;

public class LinearContainerBinding extends EmptyBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts =  null;
    @Nullable
    private static final SparseIntArray sparseIntArray =  null;
    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 gives a one-slot array whose slot 0 is the root LinearLayout; there are no
        // includes and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }
    private LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, since a full rebind already covers
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((HomeFragmentVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HomeFragmentVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeFragmentVModel ViewModel, int fieldId) {
        // Only an ALL notification marks the binding dirty; any other field id returns false and
        // asks for no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // The view model is not bound to any view of this layout.
    public void setViewModel(@Nullable HomeFragmentVModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because no view depends on them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
