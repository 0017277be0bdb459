/*
 * Binds a SubmitFooterViewModel to a layout of two LinearLayouts: the content layout's background
 * follows the view model's button background, and clicks on it call onSubmitClick. Setting the
 * view model registers it for change callbacks and marks a dirty bit. requestRebind later runs
 * executeBindings, which takes and clears the bits under the lock and updates only what they
 * select. invalidateAll must run once, and the constructor does this, so the click listener is
 * attached on the first pass.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.SubmitFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ClickableLayoutBindingImpl extends PopupBinding implements PositionClickListener.ClickCallback2 {

    /**
     * With no included layouts and no id-only views, mapBindings finds both views through their
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout headerLayout;
    private final LinearLayout contentLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public ClickableLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: index 0 is the header layout and index 1 the content layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            );
        this.headerLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the view after mapping.
        this.headerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only the full-rebind bit, so
                // the next executeBindings re-reads the view model and reattaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do; there are no included child
            // bindings to ask.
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
            setViewModel((SubmitFooterViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SubmitFooterViewModel ViewModel) {
        // Moves the change listener from any previous view model to this one, so later property
        // changes reach onFieldChange as field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the view-model-driven background; the listener bit
            // is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SubmitFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SubmitFooterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a change reported as ALL marks the view model dirty; any other property id
            // returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change flagged while the
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SubmitFooterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getButtonBackground()
        Drawable viewModelGetButtonBackground = null;

        // Mask 0x3 matches a new view model or a full rebind. Example: after construction and
        // setViewModel the flags are 0x2|0x1 = 0x3, so both the background and the listener are
        // set. A later ALL change gives 0x1, so only the background is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // With a null view model the local stays null and null is passed to setBackground.
                viewModelGetButtonBackground = viewModel.getButtonBackground();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, viewModelGetButtonBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.contentLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SubmitFooterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind requested by invalidateAll()
    */
}
