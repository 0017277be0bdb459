/*
 * Connects a layout, whose root and one inner view found by id are both LinearLayouts, to a
 * ConfirmOrderPriceDetailViewModel slot. Pending work is a long of dirty bits guarded by the
 * instance lock. The constructor and invalidateAll set it, and whole-object change events OR in a
 * bit. executeBindings clears it without writing to any view, so hasPendingBindings turns false
 * after each pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.ConfirmOrderPriceDetailViewModel;
import io.pritatec.viewmodel.BindingIds;

public class DetailLayoutBinding extends LinearBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps lly_detail to binding index 1 and leaves index 0 for the root. That is why
        // mapBindings is asked for two slots and the constructor reads both bindings[0] and
        // bindings[1].
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lly_detail, 1);
    }

    private long dirtyFlags;
    private final LinearLayout linearLayout;

    public DetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private DetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[1]);
        // -1 sets every bit until invalidateAll at the end of the constructor narrows it to 2.
        this.dirtyFlags = -1;
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit, while value 1 is the bit set by view-model changes.
            // hasPendingBindings reports true from here until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ConfirmOrderPriceDetailViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ConfirmOrderPriceDetailViewModel viewModel, int fieldId) {
        // Only a change reported with BindingIds.ALL marks the binding dirty; a single-property id
        // returns false and leaves the flags untouched.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ConfirmOrderPriceDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfirmOrderPriceDetailViewModel viewModel) {

    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
