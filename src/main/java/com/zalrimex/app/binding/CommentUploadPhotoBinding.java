/*
 * Attaches a PhotoUploadViewModel to a block of three views: a root LinearLayout, a title TextView
 * and a LinearLayout for photos. This class stores the views in fields of its own instead of
 * handing them to the base. setViewModel registers the model in slot 0 and requests a rebind, but
 * executeBindings sets nothing on these views; it only clears the dirty bits.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The photo upload block of a comment: its title and the photo row.
 */
public class CommentUploadPhotoBinding extends ViewCommentUploadPhotoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout photoLayout;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public CommentUploadPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in layout order: the root at 0, the title at 1 and the photo row at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommentUploadPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the slot count goes to the base. The views are kept in the fields declared above,
        // which is why they are assigned right after.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.titleText = (android.widget.TextView) bindings[1];
        this.photoLayout = (android.widget.LinearLayout) bindings[2];
        // Each view has now been taken from the array, so its tag is cleared. setRootTag then
        // keeps this binding on the root, so it can be found from that view.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.photoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            setViewModel((com.zalrimex.app.viewmodel.view.PhotoUploadViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.PhotoUploadViewModel viewModel) {
        updateRegistration(0, viewModel);
        // viewModel is a field of the base class.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Only BindingIds.ALL from slot 0 marks the binding dirty; a single property change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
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
            // The flags are cleared under the lock, so a model set during this pass flags 0x1
            // again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
