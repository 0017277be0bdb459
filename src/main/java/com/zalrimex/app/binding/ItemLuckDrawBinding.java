/*
 * Binds a lucky-draw item layout that has no variables and no expressions. The constructor maps
 * five views, passes four of them to CardHeaderBinding and keeps the root, and executeBindings
 * only clears the dirty flag.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;

public class ItemLuckDrawBinding extends CardHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The award image, draw count, activity status and shadow view take slots 1 to 4; the root
        // takes slot 0 of the 5-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAward, 1);
        sViewsWithIds.put(R.id.tvLuckDrawNum, 2);
        sViewsWithIds.put(R.id.tvActivityStatus, 3);
        sViewsWithIds.put(R.id.viewShadow, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemLuckDrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLuckDrawBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // Zero local fields are observed, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so a caller setting any variable is told
        // it was accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from this binding, so clearing the flag is the only effect.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
