/*
 * Binding for a layout whose only tagged view is a LinearLayout root, with no includes. Dirty
 * state is tracked as in the other bindings: bit 1 for a BindingIds.ALL notice from the
 * OneKeyLoginViewModel at local id 0, and bit 2 for a full refresh. executeBindings has no views
 * to update and only clears the flags.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.OneKeyLoginViewModel;
import io.pritatec.viewmodel.BindingIds;

public class SingleLayoutBinding extends PlainBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public SingleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, matching case 0 of onFieldChange.
        super(bindingComponent, root, 1
                );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags is declared at the end of the class. The -1 here is replaced by invalidateAll
        // with the full-refresh value 2.
        dirtyFlags = -1L;
        invalidateAll();
    }

    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2, so hasPendingBindings reports true until the next executeBindings clears
            // it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onItemChange((OneKeyLoginViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((OneKeyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only BindingIds.ALL marks bit 1. Other property ids return false, so no rebind is scheduled.
     */
    private boolean onItemChange(OneKeyLoginViewModel item, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable OneKeyLoginViewModel item) {
    }

    private long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
