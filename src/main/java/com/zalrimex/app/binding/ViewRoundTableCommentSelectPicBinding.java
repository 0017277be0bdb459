/*
 * Binds a PhotoSelectViewModel to a frame holding a thumbnail image and a remove icon.
 * setViewModel registers the model in local slot 0 and stores it as stateViewModel. Each pass then
 * registers the model's thumbnail field in slot 1, so a change to either one marks the binding
 * dirty. executeBindings loads the thumbnail bitmap into iconImage and gives removeImage the
 * model's click listener.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A picked photo of a round-table comment: its thumbnail, and the cross whose tap removes it.
 */
public class ViewRoundTableCommentSelectPicBinding extends StateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView removeImage;
    // 0x1 view model or its thumbnail, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewRoundTableCommentSelectPicBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size, and the private constructor reads indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewRoundTableCommentSelectPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the view model and 1 is its thumbnail.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.removeImage = (android.widget.ImageView) bindings[2];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.removeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, a full rebind, replacing any bits set before.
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
            setViewModel((com.zalrimex.app.viewmodel.view.PhotoSelectViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.PhotoSelectViewModel viewModel) {
        // Replaces the registration in slot 0, so a previously set model's changes stop triggering
        // passes.
        updateRegistration(0, viewModel);
        this.stateViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or its thumbnail (slot 1) changed: read everything again
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a pass, and both slots are treated
            // alike.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.PhotoSelectViewModel viewModel = stateViewModel;
        // A null model skips every write, so the previous image and listener stay in place.
        if (dirtyFlags != 0 && viewModel != null) {
            // Registered on every pass, so a replaced thumbnail field is observed.
            updateRegistration(1, viewModel.thumbnail);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageBitmap(iconImage, viewModel.thumbnail.get());
            // The listener is fetched again on each pass, so removeImage follows the current
            // model.
            removeImage.setOnClickListener(viewModel.getClickListener());
        }
    }
}
