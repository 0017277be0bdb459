/*
 * Shows an advert image taken from a RightsInterestItem and makes the whole row clickable with the
 * item's listener. Slot 1 watches the item and slot 0 watches the ObservableField that holds its
 * RightsInterests; their notifications set bits 0x2 and 0x1, and invalidateAll sets 0x4.
 * executeBindings follows the chain from item to field to entity to ad image URL. It yields null
 * at the first missing link and loads the result into the image view.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class RightsInterestsBinding extends ItemMineRightsInterestBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;

    private final LinearLayout mboundView0;

    private final ImageView adImage;

    public RightsInterestsBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root layout and index 1 is the advert image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private RightsInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.adImage = (ImageView) bindings[1];
        this.adImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and both masks in executeBindings (0x7, 0x6) include it, so
                // the first pass applies the image and the listener.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.zalrimex.app.item.RightsInterestItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.RightsInterestItem ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast to a parameterised ObservableField is unchecked; the object in slot 0
                // is the one registered from viewModel.rightsInterests in executeBindings.
                return onRightsChange((androidx.databinding.ObservableField<com.zalrimex.app.entity.UserIndexEntity.RightsInterests>) object, fieldId);
            case 1 :
                return onViewModelChange((com.zalrimex.app.item.RightsInterestItem) object, fieldId);
        }
        return false;
    }
    private boolean onRightsChange(androidx.databinding.ObservableField<com.zalrimex.app.entity.UserIndexEntity.RightsInterests> ViewModelRightsInterests, int fieldId) {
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
    private boolean onViewModelChange(com.zalrimex.app.item.RightsInterestItem ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.entity.UserIndexEntity.RightsInterests viewModelRightsInterests = null;
        java.lang.String viewModelRightsInterestsAdImage = null;
        com.zalrimex.app.item.RightsInterestItem viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.UserIndexEntity.RightsInterests> viewModelRights = null;

        // 0x7 matches any bit, so the field is re-read even when only its content changed (0x1),
        // because the image URL depends on it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rights
                    viewModelRights = viewModel.rightsInterests;
                }
                // Points slot 0 at the current item's field, so that a set on that field triggers
                // onRightsChange.
                updateRegistration(0, viewModelRights);


                if (viewModelRights != null) {
                    // read viewModel.rights.get()
                    viewModelRightsInterests = viewModelRights.get();
                }


                if (viewModelRightsInterests != null) {
                    // read viewModel.rights.get().adImage
                    viewModelRightsInterestsAdImage = viewModelRightsInterests.getAdImage();
                }
        }
        // The listener is fetched only for an item change or a full rebind. Example: a
        // content-only change gives bits 0x1, and 0x1&0x6 is 0, so the root keeps its listener
        // while the image reloads.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no item bound, the listener here is null and is passed on as such.
            this.mboundView0.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is null whenever any link in the chain was missing.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.adImage, viewModelRightsInterestsAdImage, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
