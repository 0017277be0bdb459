/*
 * Binds a promotion tag, a single TextView, to a PromotionTagItem by copying the item's text,
 * background and text colour. Those values are read as plain fields, not observables. The view
 * therefore changes only when setViewModel runs or when the item sends a whole-object change; each
 * of these sets bit 0x1. invalidateAll sets bit 0x2, and executeBindings refreshes the view when
 * either bit is set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class TagItemBinding extends com.zalrimex.app.binding.ItemPromotionTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public TagItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, for the root TextView, which makes up the whole layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(com.zalrimex.app.item.PromotionTagItem ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is acted on; notifications for single properties return
            // false.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.PromotionTagItem ViewModel) {
        // Slot 0 watches the item itself, the only observable this binding registers. Passing null
        // removes that listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of viewModel
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a pass instead of writing the view at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.PromotionTagItem ViewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelBackground = null;
        int viewModelTextColor = 0;
        java.lang.String viewModelText = null;

        // 0x3 means either the item changed (0x1) or a full invalidation happened (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With no item, the view gets no background, a colour of 0 (fully transparent) and
                // null text.
                if (ViewModel != null) {
                    // read viewModel.text
                    viewModelText = ViewModel.text;
                    // read viewModel.background
                    viewModelBackground = ViewModel.background;
                    // read viewModel.textColor
                    viewModelTextColor = ViewModel.textColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackground);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.mboundView0, viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x2 alone already triggers the single
            // group.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.zalrimex.app.item.PromotionTagItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.PromotionTagItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot (0) that holds the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
