/*
 * Binds a PhotoItemViewModel to a ConstraintLayout holding three ImageViews. The view model's
 * bitmap goes into the inherited imageView, its click listener onto the root layout, and its
 * selected flag sets the visibility of the other two images. onFieldChange, setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose mask matches. Bit 1 is the
 * selected observable, 2 the view model, 4 the bitmap observable and 8 a full invalidation.
 */
package com.zalrimex.app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

import com.zalrimex.app.viewmodel.view.PhotoItemViewModel;

public class ImageClickBinding extends SingleImageBinding {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 8.
     */
    private long mDirtyFlags = -1;
    
    private final ConstraintLayout layout;
    
    private final ImageView imageFirst;
    
    private final ImageView imageSecond;
    
    public ImageClickBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped from the layout, and no included layouts or id-only views are
        // used, because both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    /**
     * Only a whole-object change (BindingIds.ALL) marks the view model dirty; any other field id
     * sets no bit and returns false.
     */
    private boolean onChangeViewModel(PhotoItemViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeBitmap(ObservableField<Bitmap> bitmap, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Registers the new view model in slot 1 before storing it, so its whole-object notifications
     * reach onChangeViewModel. A null view model is allowed: on the next pass the listener and
     * bitmap become null and both images are hidden.
     */
    public void setViewModel(@Nullable PhotoItemViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so changes made while the views are being
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleGet = false;
        PhotoItemViewModel ViewModel = this.model;
        ObservableField<Bitmap> bitmapObservable = null;
        View.OnClickListener viewModelClickListener = null;
        ObservableBoolean visibleObservable = null;
        Bitmap bitmapGet = null;
        
        // 0xf covers all four bits, and each inner mask adds bits 8 and 2 to the bit of its own
        // observable, so a new view model or a full invalidation rereads everything. Example: a
        // bitmap change alone gives flags 4, which matches 0xe but not 0xa or 0xb, so only the
        // image is reloaded.
        if ((dirtyFlags & 0xfL) != 0) {
            
            if (((dirtyFlags & 0xaL) != 0) && (ViewModel != null)) {
                
                viewModelClickListener = ViewModel.getClickListener();
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                
                if (ViewModel != null) {
                    
                    visibleObservable = ViewModel.selected;
                }
                
                // Re-registers slot 0 on each pass that reads it. This moves the listener to the
                // current view model's selected observable, or drops it when the view model is
                // null.
                updateRegistration(0, visibleObservable);
                
                if (visibleObservable != null) {
                    
                    visibleGet = visibleObservable.get();
                }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                
                if (ViewModel != null) {
                    
                    bitmapObservable = ViewModel.bitmap;
                }
                
                updateRegistration(2, bitmapObservable);
                
                if (bitmapObservable != null) {
                    
                    bitmapGet = bitmapObservable.get();
                }
            }
        }
        
        long bitmapPres = dirtyFlags & 0xeL;
        
        if (bitmapPres != 0) {
            
            ImageBindingAdapter.setImageBitmap(this.imageView, bitmapGet);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            
            this.layout.setOnClickListener(viewModelClickListener);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            
            // Both images share one flag, so they are always shown or hidden together; with no
            // view model the flag stays false.
            ViewBindingAdapters.setVisibilityBoolean(this.imageFirst, visibleGet);
            
            ViewBindingAdapters.setVisibilityBoolean(this.imageSecond, visibleGet);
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
            // Replaces the flags rather than ORing them; bit 8 alone matches every mask in
            // executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 is the selected observable, 1
                // the view model and 2 the bitmap.
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((PhotoItemViewModel) object, fieldId);
            case 2 :
                return onChangeBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingIds.VIEW_MODEL is accepted; any other id leaves the state unchanged and
        // returns false.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private ImageClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 passed up equals the number of registration slots used here, and bindings[1]
        // becomes the inherited imageView.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.imageFirst = (ImageView) bindings[2];
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[3];
        this.imageSecond.setTag(null);
        setRootTag(root);
        // Tags are cleared above before invalidateAll queues the first full bind.
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
