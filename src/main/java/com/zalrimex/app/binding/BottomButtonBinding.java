/*
 * Binds a FrameLayout holding one TextView button to a BottomButtonItem set as
 * BindingIds.VIEW_MODEL. The item sits in observable slot 0, and its text and height observables
 * are re-registered into slots 1 and 2 on every bind, so edits to either trigger a rebind.
 * executeBindings copies the text, background and click handling onto the TextView. It resizes the
 * view only when the requested height differs from its current layout height. With a null item the
 * registrations are cleared and the view keeps its previous state.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A full-width button at the bottom of a page, bound to a BottomButtonItem.
 */
public class BottomButtonBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView buttonText;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public BottomButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped slots: [0] root FrameLayout, [1] the button TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BottomButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the item, 1 for its text, 2 for its height.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.buttonText = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.BottomButtonItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.BottomButtonItem viewModel) {
        // Re-points slot 0 at the new item; null clears it.
        updateRegistration(0, viewModel);
        // mViewModel is inherited from ContentBinding.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                // Any notice from slot 1 or 2 counts, whatever the field id. From slot 0 only
                // BindingIds.ALL counts, and a specific field id returns false.
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.zalrimex.app.viewmodel.view.BottomButtonItem viewModel = this.mViewModel;
        androidx.databinding.ObservableField<String> text = viewModel != null ? viewModel.text : null;
        androidx.databinding.ObservableInt height = viewModel != null ? viewModel.height : null;
        // Registering on each bind moves slots 1 and 2 to the current item's observables. A null
        // item unregisters them, so a replaced item's fields stop triggering rebinds.
        updateRegistration(1, text);
        updateRegistration(2, height);
        // With no item, the text, background, listener and size set by an earlier bind stay on the
        // view.
        if (viewModel != null) {
            final com.zalrimex.app.viewmodel.view.BottomButtonItem item = viewModel;
            // A null observable or null value gives setText(null), which shows empty text.
            this.buttonText.setText(text != null ? text.get() : null);
            this.buttonText.setBackground(item.getBackground());
            // The listener is replaced on every bind and calls performClick on the item that was
            // current at that bind.
            this.buttonText.setOnClickListener(v -> item.performClick());
            android.view.ViewGroup.LayoutParams params = this.buttonText.getLayoutParams();
            // Layout params are null before the view has a parent, and then no resize happens. If
            // params.height is 120 and height.get() is 120, the view is left alone. If
            // height.get() is 150, params.height becomes 150 and setLayoutParams requests a new
            // layout.
            if (height != null && params != null && params.height != height.get()) {
                params.height = height.get();
                this.buttonText.setLayoutParams(params);
            }
        }
    }
}
