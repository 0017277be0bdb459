/*
 * Shows one image URL from an ImagePreviewViewModel in a PhotoView that is the layout's root.
 * Setting the item, or a whole-object change on it, marks the binding dirty; executeBindings then
 * passes the item's url to the image loader, or null when no item is set.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrimex.app.flashsale.ImagePreviewViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class PhotoPreviewBinding extends PhotoViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views carry plain ids, so the single mapped slot holds only the tagged root
        // PhotoView.
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks an item change and 0x2 a full rebind; executeBindings reacts to either through the
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PhotoView) bindings[0]
        );
        this.photoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((ImagePreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ImagePreviewViewModel item) {
        // Slot 0 watches the item, so its BindingIds.ALL notifications arrive in onChangeItem and
        // set the same 0x1 bit as this setter.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ImagePreviewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ImagePreviewViewModel item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the field while the lock is held leaves any change that arrives during
            // binding pending for the next pass.
            mDirtyFlags = 0;
        }
        String itemUrl = null;
        ImagePreviewViewModel item = this.item;

        // A null item yields a null url, which is still passed to setImageUrl rather than the call
        // being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.url
            itemUrl = (item != null) ? item.url : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.setImageUrl(this.photoData, itemUrl, null, null);
        }
    }
}
