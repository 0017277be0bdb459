/*
 * Covers a layout of a root ConstraintLayout and an ImageMapView. It has no variables and observes
 * nothing, so its binding cycle only sets and clears one dirty bit.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.azoya.cecsfn.R;
import com.zalrimex.app.view.widget.ImageMapView;

public class ViewHomeImgHotSpotsBindingImpl extends ImageMapBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts =  null;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
            // R.id.iv is mapped to index 1, so mapBindings finds the image map view by id, while
            // the root at index 0 is found by its tag.
            sparseIntArray = new SparseIntArray();
            sparseIntArray.put(R.id.iv, 1);
    }

    private long dirtyFlags = -1;

    public ViewHomeImgHotSpotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private ViewHomeImgHotSpotsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageMapView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
