/*
 * Binds an UploadPhotoViewModel to a LinearLayout holding one ImageView, whose only bound property
 * is the view model's click listener. setViewModel and whole-object change notifications set bit 1
 * of mDirtyFlags, and invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the lock, then applies the listener when either bit is set.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrimex.app.viewmodel.view.UploadPhotoViewModel;
import io.pritatec.viewmodel.BindingIds;

public class LinearImageBinding extends BindableOnlyBinding {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;
    
    private final LinearLayout layoutRoot;
    
    private final ImageView imageView;
    
    public LinearImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    /**
     * Reacts only to BindingIds.ALL; other field ids return false and leave the flags untouched.
     */
    private boolean onChangeViewModel(UploadPhotoViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Registers the view model in slot 0 so later whole-object notifications reach
     * onChangeViewModel; a null view model removes the listener on the next pass.
     */
    public void setViewModel(@Nullable UploadPhotoViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadPhotoViewModel ViewModel = this.model;
        android.view.View.OnClickListener viewModelClickListener = null;
        
        // Mask 0x3 is bit 1 or bit 2, so either a new view model or a full invalidation rereads
        // getClickListener and rebinds it. With a null view model, the listener passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {
            
            if ((ViewModel) != (null)) {
                
                viewModelClickListener = ViewModel.getClickListener();
            }
        }
        
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.imageView.setOnClickListener(viewModelClickListener);
        }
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
            // Sets bit 2 alone, which falls inside the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UploadPhotoViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((UploadPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private LinearImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single registration slot used by setViewModel.
        super(bindingComponent, root, 1
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;    
    }
    
}
