/*
 * Keeps the image view of a gallery row in step with the image URL of a ProductGalleryViewModel. A
 * call to setViewModel, or a whole-object notification from the model, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and hands
 * the URL to ImageBindingAdapter. Bit 0x1 marks a model change and bit 0x2 a full rebind, and the
 * URL is pushed on either.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class AdImageBinding extends ItemProductDesGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;

    private final LinearLayout mboundView0;

    public AdImageBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the mapped array is the root layout and index 1 is the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private AdImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first executeBindings pushes the image even
        // before a model is set, passing a null URL.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.ProductGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.ProductGalleryViewModel ViewModel) {
        // Moves the change listener in slot 0 onto the new model, so its notifications reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.zalrimex.app.item.ProductGalleryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BindingIds.ALL) marks the row dirty; a single-property
     * change returns false and triggers no rebind.
     */
    private boolean onViewModelChange(com.zalrimex.app.item.ProductGalleryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that changes arriving while the views
        // are updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        com.zalrimex.app.item.ProductGalleryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.imageView, viewModelImageUrl, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
