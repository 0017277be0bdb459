/*
 * Binds a layout of a LinearLayout and a TextView to a ShareCouponEndViewModel, and only the text
 * view's click listener comes from that model. Dirty bits in mDirtyFlags drive the flow:
 * setViewModel or a whole-object change notification sets 0x1, and invalidateAll sets 0x2.
 * requestRebind then leads to executeBindings, which snapshots and clears the bits under the
 * object's lock and re-reads createCloseListener when either bit is set. setVariable is the
 * generic entry point, and it routes the VIEW_MODEL id to setViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class ClickableItemBindingImpl extends ItemSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView itemText;

    public ClickableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the LinearLayout and bindings[1] the TextView, as collected by mapBindings
     * with a count of 2. The super call passes 1 observed local field, which matches the single
     * view-model slot registered at index 0.
     */
    private ClickableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // The views' tags are cleared once the views have been collected into fields.
        this.itemLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[1];
        this.itemText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even before any view model is set; with
        // no view model the listener stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x2; the 0x3
                // mask in executeBindings still treats 0x2 as dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than VIEW_MODEL returns false, which tells the caller that the variable
        // does not belong to this layout.
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel ViewModel) {
        // Registers the new view model as observed field 0, so its change notifications reach
        // onFieldChange; this replaces any previous registration in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its VIEW_MODEL property changed, then schedules
        // a rebind.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification dirties the binding. A change to a single property id
     * returns false and leaves the views as they are.
     */
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel ViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == BindingIds.ALL) {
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
        // Snapshots and clears under the lock, so bits that another thread sets during binding
        // stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCreateCloseListener = null;

        // Mask 0x3 covers both flags. For example, flags 0x1 after setViewModel give 0x1 & 0x3 =
        // 0x1, so the listener is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createCloseListener()
                    viewModelCreateCloseListener = viewModel.createCloseListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the local stays null, so the text view's click listener is
            // replaced by null.
            this.itemText.setOnClickListener(viewModelCreateCloseListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
