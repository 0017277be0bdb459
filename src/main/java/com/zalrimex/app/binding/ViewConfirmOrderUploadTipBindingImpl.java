/*
 * Keeps one row's right-hand LinearLayout in step with the showTip flag of a
 * ConfirmOrderUploadTipItem. setViewModel and the two change handlers only set dirty bits and
 * request a rebind. executeBindings later takes those bits, registers the current item's showTip
 * under local id 1, reads it and passes the result to ViewBindingAdapters.setVisibility. The item
 * itself is observed under local id 0, so a change on the whole item also re-reads the flag and
 * re-registers it.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ConfirmOrderUploadTipItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds one item row, where llRight's visibility follows showTip of a ConfirmOrderUploadTipItem.
 * No layouts are included, so the only view slots are 0 (llLeft) and 1 (llRight).
 */
public class ViewConfirmOrderUploadTipBindingImpl extends ViewConfirmOrderUploadTipBinding  {

    /**
     * Both tables are null, so mapBindings finds the two views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout llLeft;
    private final LinearLayout llRight;
    /**
     * This starting value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewConfirmOrderUploadTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewConfirmOrderUploadTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the item and 1 is its showTip.
        super(bindingComponent, root, 2
        );
        this.llLeft = (LinearLayout) bindings[0];
        // The binding tag was needed only for mapping, so it is cleared once the view is held in a
        // field.
        this.llLeft.setTag(null);
        this.llRight = (LinearLayout) bindings[1];
        this.llRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted, and any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ConfirmOrderUploadTipItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ConfirmOrderUploadTipItem ViewModel) {
        // The item is registered before it is stored, so later changes on it reach onFieldChange
        // case 0.
        updateRegistration(0, ViewModel);
        this.toolbarViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, 0x1 the model and 0x2 its showTip field. The 0x7 mask in
            // executeBindings therefore matches any of them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemViewModelChanged((ConfirmOrderUploadTipItem) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onItemViewModelChanged(ConfirmOrderUploadTipItem ItemViewModel, int fieldId) {
        // Property ids other than ALL are ignored and return false, so they request no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change during the view update sets
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmOrderUploadTipItem viewModel = toolbarViewModel;
        boolean selectedGet = false;
        androidx.databinding.ObservableBoolean selected = null;

        // Example: showTip becomes true, onSelectedChanged sets 0x2, and 0x2 & 0x7 is non-zero, so
        // get() returns true and true is passed for llRight.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    selected = viewModel.showTip;
                }
            // Local id 1 must match case 1 in onFieldChange. Re-registering on every pass follows
            // showTip of the current model. With no model, selectedGet stays false.
            updateRegistration(1, selected);

                if (selected != null) {
                    selectedGet = selected.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item or null showTip, false is passed here.
            ViewBindingAdapters.setVisibility(this.llRight, selectedGet);
        }
    }
}
