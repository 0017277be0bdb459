/*
 * Binds an image item layout: the public constructor maps the inflated views into an array, the
 * private one hands the ImageView to IconBinding and keeps the root FrameLayout. Pending work is
 * tracked in the mDirtyFlags bitmask, guarded by this object's monitor. invalidateAll sets it and
 * requests a rebind, onFieldChange sets the view model bit on a whole-object change, and
 * executeBindings clears it so hasPendingBindings then reports false.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.WelcomeTabViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ImageItemBinding extends IconBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the iv_image id to slot 1 of the bindings array; slot 0 is the root, as the private
        // constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts as -1 with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any bind.
     */
    private long mDirtyFlags = -1;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the array for exactly the two slots the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate all; bit 0x1 is kept for view model changes.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((WelcomeTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelcomeTabViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WelcomeTabViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WelcomeTabViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty; any other field id is reported
        // as not handled.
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
        synchronized (this) {
            // Clearing under the lock means a change that arrives later sets the bits again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
    }
}
