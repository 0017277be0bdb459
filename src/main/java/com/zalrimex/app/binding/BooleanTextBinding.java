/*
 * Binds the visibility of one label to the isVisible observable of a HomeRecommendTitleViewModel.
 * Setting the view model or getting a change notification sets bits in dirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits under the instance lock and passes the
 * current boolean to the label. Bit 1 stands for the isVisible observable, bit 2 for the view
 * model and bit 4 for a full invalidation. Local field ids 0 and 1 refer to those same two
 * observables.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeRecommendTitleViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class BooleanTextBinding extends ViewHomeRecommendTitleBinding {
    /**
     * Guarded by this; any nonzero value means a rebind is pending.
     */
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public BooleanTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BooleanTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, ids 0 and 1, used by updateRegistration.
        super(bindingComponent, root, 2, (TextView) bindings[0]);
        // Starts as all bits set, but the invalidateAll call below replaces it with 4.
        this.dirtyFlags = -1;
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidation bit remains; it still falls
            // under mask 7 in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false; a VIEW_MODEL value of another type would
        // fail the cast.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((HomeRecommendTitleViewModel) variable);
        return true;
    }

    public void setViewModel(HomeRecommendTitleViewModel homeRecommendTitleViewModel) {
        // Registers the view model in slot 1 so its whole-object notifications reach
        // onViewModelChanged; passing null drops that listener.
        updateRegistration(1, homeRecommendTitleViewModel);
        this.viewModel = homeRecommendTitleViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onViewModelChanged((HomeRecommendTitleViewModel) object, fieldId);
    }

    private boolean onVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only whole-object notifications count; a change reported for a specific field id is
        // ignored and returns false.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelChanged(HomeRecommendTitleViewModel homeRecommendTitleViewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock means changes that arrive during binding set
            // fresh bits for a later pass and are not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean observableBoolean = null;
        HomeRecommendTitleViewModel homeRecommendTitleViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any of them, for example dirty 2 after setViewModel,
        // refreshes visibility.
        long visibleDirty = dirty & 7;
        boolean visible = false;
        if (visibleDirty != 0) {
            if (homeRecommendTitleViewModel != null) {
                observableBoolean = homeRecommendTitleViewModel.isVisible;
            }
            // Moves the slot-0 listener to the current view model's observable, so after a swap
            // the old one no longer triggers rebinds; null clears it.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                visible = observableBoolean.get();
            }
        }
        if (visibleDirty != 0) {
            // With no view model or no observable, visible stays false and false is passed.
            ViewBindingAdapters.setVisibilityBoolean(this.label, visible);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
