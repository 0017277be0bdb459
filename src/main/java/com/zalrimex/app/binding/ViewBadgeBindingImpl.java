/*
 * Binds a badge view model to one TextView. setViewModel, or a change in an observed field, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later copies the text and background
 * into the view and hides it when the text is empty. Three observable slots are used: 0 for the
 * view model, 1 for its text field and 2 for its background field, and the two field slots are
 * registered again on every pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A badge: one text view, bound to a BadgeViewModel.
 */
public class ViewBadgeBindingImpl extends BaseViewModelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the bindings array to hold just the root TextView, and with both
        // lookup tables null only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable-slot count and must cover the highest slot registered, which is 2
        // for badgeBackground.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((com.zalrimex.app.viewmodel.view.BadgeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.BadgeViewModel viewModel) {
        // Slot 0 now listens to the new view model and stops listening to the old one, and a null
        // argument only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Returning true tells ViewDataBinding to schedule a rebind, while false means the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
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
        synchronized(this) {
            // The snapshot is not tested below, so every pass reads both fields again and rewrites
            // text, background and visibility whatever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.BadgeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> text = viewModel != null ? viewModel.text : null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> badgeBackground = viewModel != null ? viewModel.badgeBackground : null;
        updateRegistration(1, text);
        updateRegistration(2, badgeBackground);
        if (viewModel != null) {
            this.mboundView0.setText(text.get());
            this.mboundView0.setBackground(badgeBackground.get());
            // no count (setCount gives an empty label): no badge
            this.mboundView0.setVisibility(android.text.TextUtils.isEmpty(text.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
        } else {
            this.mboundView0.setText(null);
            this.mboundView0.setBackground(null);
            this.mboundView0.setVisibility(android.view.View.GONE);
        }
    }
}
