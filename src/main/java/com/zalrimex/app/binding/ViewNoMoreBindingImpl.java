/*
 * Binds a NoMoreViewModel to a layout whose root is one TextView, setting that view's top and
 * bottom padding from the model's topSpace and bottomSpace. setViewModel registers the model in
 * observable slot 0 and requests a rebind. executeBindings then registers the two spacing
 * observables in slots 1 and 2, so their changes reach onFieldChange, mark the binding dirty and
 * schedule another pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The "no more" footer of a list: one text view.
 */
public class ViewNoMoreBindingImpl extends AddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewNoMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewNoMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: the view model in slot 0 and its two spacing fields
        // in slots 1 and 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The assignment replaces any pending bits. executeBindings does not check which bits are set,
     * so any non-zero value leads to the same full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.NoMoreViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.NoMoreViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Slots 1 and 2 mark the binding dirty for any property id, while slot 0 counts only for a
     * whole-object change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, but their value is not consulted
        // afterwards; every pass rebinds the padding.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.NoMoreViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt topSpace = viewModel != null ? viewModel.topSpace : null;
        androidx.databinding.ObservableInt bottomSpace = viewModel != null ? viewModel.bottomSpace : null;
        // Registering on every pass moves observation to the current model's fields. With a null
        // model, both slots are given null and observe nothing.
        updateRegistration(1, topSpace);
        updateRegistration(2, bottomSpace);
        if (viewModel != null) {
            // Left and right padding keep their current values. With a null model the padding is
            // left unchanged.
            this.mboundView0.setPadding(this.mboundView0.getPaddingLeft(), topSpace.get(), this.mboundView0.getPaddingRight(), bottomSpace.get());
        }
    }
}
