/*
 * Keeps one filter attribute label in step with an AttributeFilterViewModel. setViewModel
 * registers the model as local field 0 and sets bit 0x1. Each executeBindings pass snapshots and
 * clears the flags and registers the model's textColor and selectedState as fields 1 and 2. If 0x1
 * or the full-rebind bit 0x2 was pending, it rewrites text, colour and selected state together. A
 * set() on either observable returns through onFieldChange to bit 0x1, so the label is always
 * redrawn whole.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds one AttributeFilterViewModel to item_advance_filter_attr: the attribute name, its text colour
 * and selected state; a tap toggles the attribute.
 */
public class ItemAdvanceFilterAttrBindingImpl extends ItemAdvanceFilterAttrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemAdvanceFilterAttrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size: the root LinearLayout at 0 and attributeText at 1, both
        // found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAdvanceFilterAttrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, ids 0 to 2, the same ids passed to updateRegistration.
        super(bindingComponent, root, 3, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.attributeText.setTag(null);
        setRootTag(root);
        // The listener is set once and reads mViewModel at tap time. It therefore follows later
        // setViewModel calls, and it does nothing while no model is bound.
        this.attributeText.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.toggle();
            }
        });
        // invalidateAll replaces the initial -1 with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.AttributeFilterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.AttributeFilterViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..2 its observables; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.AttributeFilterViewModel viewModel = this.mViewModel;
        // These registrations come before the flag check. Moving to a new model, or to null,
        // retargets ids 1 and 2 even on a pass that writes nothing.
        updateRegistration(1, viewModel != null ? viewModel.textColor : null);
        updateRegistration(2, viewModel != null ? viewModel.selectedState : null);
        // With neither bit pending, no view is touched.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // A missing model or attribute gives a null name.
        String name = viewModel != null && viewModel.attribute != null ? viewModel.attribute.getName() : null;
        TextViewBindingAdapter.setText(this.attributeText, name);
        // Without a model the colour passed is 0, which as an ARGB int is fully transparent.
        ColorBindingAdapters.setTextColor(this.attributeText, viewModel != null ? viewModel.textColor.get() : 0);
        // The label is selected only when a model exists and its selectedState reads true.
        ViewBindingAdapters.setSelected(this.attributeText, viewModel != null && viewModel.selectedState.get());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x2 alone passes the 0x3 test in executeBindings, so any bit
            // pending before is covered.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by onFieldChange during a pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
